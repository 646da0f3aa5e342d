/*
 * Shows the comments of one trip as a passive view. onCreate builds the presenter from
 * service-locator dependencies and the fragment arguments, and onCreateView inflates and wires the
 * layout. From then on, each click, text edit, scroll and lifecycle callback goes to the
 * presenter, which drives the screen back through the CommentsView methods, and most user actions
 * also send an analytics event. Order matters: the router must be read before the presenter is
 * built, and the presenter must exist before the list is set up, because a paging scroll listener
 * wraps it. The report-or-reply choice goes through a list dialog with request code 35 and comes
 * back in onActivityResult.
 */
package belvario.carpool.ride.share.ui.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.trip.TripDataInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.paging.PageScrollListener;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.MessageEvents;
import belvario.carpool.ride.share.services.analytics.factories.SelectActionFactory;
import belvario.carpool.ride.share.services.events.EventStream;
import belvario.carpool.ride.share.services.resource.AndroidResourceProvider;
import belvario.carpool.ride.share.ui.comments.mapper.CommentMapper;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.profile.mapping.LastActiveMapper;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.AvatarBinder;
import belvario.carpool.ride.share.util.DateFormatter;
import belvario.carpool.ride.share.util.KeyboardUtils;
import belvario.carpool.ride.share.util.ServiceLocator;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class TripCommentsFragment extends BaseFragment implements CommentsPresenter.CommentsView {

    private TripCommentsEmptyView emptyView;
    private ProgressBar progressView;
    private View addCommentLayout;
    private View addCommentShadow;
    private EditText addCommentText;
    private View addCommentButton;
    private View replyLayout;
    private SimpleDraweeView replyAvatar;
    private TextView replyName;
    private TextView replyText;
    private View replyCancelButton;
    private View newCommentsView;
    private RecyclerView commentsList;
    private CommentsAdapter commentsAdapter;
    private AnalyticsTracker analytics;
    private MessageEvents screenEvents;
    private CommentsPresenter presenter;
    private SelectActionFactory replyAction;
    /**
     * Labels of the action dialog, rebuilt on each view creation.
     */
    private List<String> dialogOptions;
    /**
     * Read from the arguments in onCreate and used to make a fresh router whenever one is needed.
     */
    private RouterProvider navigator;
    private DateFormatter dateFormatter;

    /**
     * The router is packed into the arguments through FragmentArgs, and onCreate reads it back
     * with getRouter.
     */
    public static TripCommentsFragment newInstance(Bundle args, RouterProvider navigator) {
        TripCommentsFragment fragment = new TripCommentsFragment();
        fragment.setArguments(FragmentArgs.withRouter(args, navigator));
        return fragment;
    }

    /**
     * Needs navigator set and arguments present. The AuthRepository comes from casting the
     * application context to Provider and its get() result to ApplicationComponent, so any other
     * application class fails with a ClassCastException. As a side effect, the error component is
     * registered on the fragment. The same handler set also backs the DefaultErrorHandler given to
     * the presenter.
     */
    private CommentsPresenter createPresenter() {
        ServiceLocator locator = ServiceLocator.from(getContext());
        TripRepository tripRepo = locator.get(TripRepository.class);
        RideRepository rideRepo = locator.get(RideRepository.class);
        EventStream eventStream = locator.get(EventStream.class);
        TripDataInteractor dataInteractor = new TripDataInteractor(rideRepo, tripRepo, eventStream);
        AuthRepository authRepo = ((ApplicationComponent) ((Provider) getContext()
                .getApplicationContext()).get()).getInteractorComponent();
        Router router = navigator.createRouter(getContext());
        ErrorHandlerSet errorSet = ErrorHandlerFactory.builder(getContext())
                .build()
                .createHandlerSet();
        ErrorComponentFactory errorComponentFactory = new ErrorComponentFactory(errorSet, getActivity(), router);
        addComponent(errorComponentFactory.createComponent());
        DefaultErrorHandler defaultErrorHandler = new DefaultErrorHandler(errorSet);
        AndroidResourceProvider resProvider = new AndroidResourceProvider(getContext());
        LastActiveMapper lastActiveMapper = new LastActiveMapper(resProvider);
        CommentMapper mapper = new CommentMapper();
        return new CommentListPresenter(this, dataInteractor, authRepo, router, getTrip(),
                getScrollChoice(), defaultErrorHandler, lastActiveMapper, mapper);
    }

    /**
     * Report comes first and reply second; onActivityResult treats index 0 as report and any other
     * index as reply.
     */
    private List<String> buildDialogOptions() {
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.complain_action_text));
        options.add(getString(R.string.trip_comments_reply_btn));
        return options;
    }

    /**
     * Keys here must match createArguments; a missing parcelable yields null, which is passed on
     * to the presenter as is.
     */
    private TripRecord getTrip() {
        return getArguments().getParcelable("extra_trip");
    }

    private CommentSelection getScrollChoice() {
        return getArguments().getParcelable("extra_scroll_choice");
    }

    /**
     * A missing flag reads as false, which hides the open-trip control in both the list and the
     * empty view.
     */
    private boolean hasOpenTrip() {
        return getArguments().getBoolean("extra_has_open_trip");
    }

    private ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Builds the bundle read by getTrip, getScrollChoice and hasOpenTrip; pass it to newInstance,
     * which adds the router.
     */
    public static Bundle createArguments(TripRecord trip, CommentSelection selection,
                                         boolean hasOpenTrip) {
        Bundle args = new Bundle();
        args.putParcelable("extra_trip", trip);
        args.putParcelable("extra_scroll_choice", selection);
        args.putBoolean("extra_has_open_trip", hasOpenTrip);
        return args;
    }

    /**
     * Assumes the host activity is an AppCompatActivity; the up arrow enabled here is handled in
     * onOptionsItemSelected.
     */
    private void setupToolbar(View mainLayout) {
        Toolbar mToolbar = (Toolbar) mainLayout.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE
                | ActionBar.DISPLAY_HOME_AS_UP);
    }

    private void setupCommentsList(View mainLayout) {
        commentsList = (RecyclerView) mainLayout.findViewById(R.id.comments_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list pinned to the bottom, next to the input field.
        layoutManager.setStackFromEnd(true);
        commentsList.setLayoutManager(layoutManager);
        // Two scroll listeners run side by side: one turns scrolling into paging calls on the
        // presenter, the other reports large scroll steps. The presenter must already exist here.
        commentsList.addOnScrollListener(new PageScrollListener(presenter));
        commentsList.addOnScrollListener(new ScrollListener());
        commentsAdapter = new CommentsAdapter(new CommentsAdapterListener());
        commentsAdapter.setOpenTripVisible(hasOpenTrip());
        commentsList.setAdapter(commentsAdapter);
    }

    private void setupEmptyView(View mainLayout) {
        emptyView = (TripCommentsEmptyView) mainLayout.findViewById(R.id.empty_view);
        emptyView.setOnOpenTripListener(new OpenTripClickListener());
        emptyView.setOpenTripVisible(hasOpenTrip());
    }

    /**
     * INVISIBLE keeps the list's space in the layout, unlike the GONE used for other views.
     */
    private void setCommentsVisible(boolean visible) {
        commentsList.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setCommentTextEnabled(boolean enabled) {
        addCommentText.setEnabled(enabled);
    }

    /**
     * Registers a ComponentView with the tracker and screen events; the event factories built here
     * are used by the listeners below.
     */
    private void setupAnalytics() {
        analytics = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
        screenEvents = new MessageEvents(getString(R.string.trip_comment_screen));
        replyAction = new SelectActionFactory(getString(R.string.comment_action_dlg));
        addComponent(new ComponentView(analytics, screenEvents));
    }

    @Override
    public void showTitle(String fromAddress, String toAddress) {
        // With "Home" and "Office" this gives "Home – Office", joined by an en dash.
        String title = String.format("%1$s \u2013 %2$s", fromAddress, toAddress);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showTruncatedTitle(String fromAddress, String toAddress) {
        // Same format with an elided middle, for example "Home –...– Office".
        String title = String.format("%1$s \u2013...\u2013 %2$s", fromAddress, toAddress);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void addParticipant(ProfileSummary participant) {
        // Adding only calls setLastActive; removeParticipant uses the adapter's
        // setLastActiveAndRefresh instead.
        commentsAdapter.setLastActive(participant);
    }

    @Override
    public void showComments(List<Comment> comments) {
        // Hides the empty view and reveals the list before swapping items, so content shows
        // whatever state came before.
        emptyView.setVisibility(View.GONE);
        setCommentsVisible(true);
        commentsAdapter.setItems(comments);
        commentsList.scrollBy(0, 0);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Drops focus from the input and hides the soft keyboard; onStop calls this after stopping the
     * presenter.
     */
    public void hideKeyboard() {
        addCommentText.clearFocus();
        KeyboardUtils.hideKeyboard(addCommentText);
    }

    @Override
    public void hideReplyLayout() {
        replyLayout.setVisibility(View.GONE);
        // Restores sentence capitalisation, which showReplyTo removes by setting plain text input.
        addCommentText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }

    @Override
    public void showLoading() {
        // Full-screen loading: the spinner is on and both the list and the empty view are hidden.
        // showNewCommentsState instead keeps the list and switches on the adapter's loading state.
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        setCommentsVisible(false);
    }

    @Override
    public void showNewCommentsState() {
        emptyView.setVisibility(View.GONE);
        commentsAdapter.setLoading(true);
    }

    @Override
    public void hideLoading() {
        // Also re-enables the text field disabled in onCreateView; the submit button stays as last
        // set by setAddCommentEnabled.
        progressView.setVisibility(View.GONE);
        commentsAdapter.setLoading(false);
        setCommentTextEnabled(true);
    }

    @Override
    public void showEmptyTrip() {
        setCommentsVisible(false);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setType(EmptyView.Type.EMPTY_TRIP_COMMENTS);
    }

    @Override
    public void focusAddComment() {
        addCommentText.requestFocus();
        // Focus is requested in any case, but the keyboard is only shown while the fragment is
        // attached to its activity.
        if (isAdded()) {
            KeyboardUtils.showKeyboard(addCommentText);
        }
    }

    @Override
    public void clearAddComment() {
        // Setting null empties the field, which also fires CommentTextWatcher and so onTextChanged
        // with an empty string.
        addCommentText.setText(null);
    }

    @Override
    public void removeParticipant(ProfileSummary participant) {
        commentsAdapter.setLastActiveAndRefresh(participant);
    }

    @Override
    public void showEmptyState(EmptyView.Type type) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setType(type);
    }

    @Override
    public void showDate(long timestamp) {
        // The subtitle reads as the day and full month name, then the formatted time, joined by ",
        // ".
        String date = dateFormatter.formatDate("dd MMMM", timestamp);
        String time = dateFormatter.formatTime(getContext(), timestamp);
        getSupportActionBar().setSubtitle(String.format("%1$s, %2$s", date, time));
    }

    @Override
    public void scrollToPosition(int position) {
        // The presenter's index is converted by the adapter before the list scrolls.
        int pos = commentsAdapter.getPosition(position);
        commentsList.scrollToPosition(pos);
    }

    @Override
    public void setAddCommentEnabled(boolean enabled) {
        addCommentButton.setEnabled(enabled);
    }

    @Override
    public void setNewCommentsVisible(boolean visible) {
        newCommentsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showActionDialog(Comment comment) {
        // The whole comment travels in the dialog extras under the key "extra_comment_id" and
        // returns in the result intent; 35 is the request code checked in onActivityResult.
        Bundle dialogExtra = new Bundle();
        dialogExtra.putParcelable("extra_comment_id", comment);
        new DialogProvider.ListBuilder()
                .setHasButtons(false)
                .setItems(dialogOptions)
                .setExtras(dialogExtra)
                .show(getChildFragmentManager(), 35);
        analytics.track(replyAction.viewAction());
    }

    @Override
    public void showReplyTo(Comment comment) {
        replyLayout.setVisibility(View.VISIBLE);
        AvatarBinder.setDefaultAvatar(replyAvatar, getResources(), comment.getGender());
        replyAvatar.setImageURI(comment.getAvatarUrl());
        replyName.setText(comment.name());
        replyText.setText(comment.getText());
        addCommentText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        addCommentLayout.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        addCommentShadow.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        commentsAdapter.setReadOnly(readOnly);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments component is added before super.onCreate, and the router is read from it
        // before createPresenter, which needs navigator. Analytics are set up before the presenter
        // too.
        FragmentArgs args = new FragmentArgs(getArguments());
        addComponent(args);
        super.onCreate(savedInstanceState);
        dateFormatter = new DateFormatter();
        setHasOptionsMenu(true);
        setupAnalytics();
        navigator = args.getRouter();
        presenter = createPresenter();
        // The saved state is passed straight through; it is null on first creation.
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager adds the returned view.
        View mainLayout = inflater.inflate(R.layout.trip_comments_fragment, container, false);
        setupToolbar(mainLayout);
        setupEmptyView(mainLayout);
        progressView = (ProgressBar) mainLayout.findViewById(R.id.progress_view);
        addCommentLayout = mainLayout.findViewById(R.id.add_comment_layout);
        addCommentShadow = mainLayout.findViewById(R.id.add_comment_shadow);
        addCommentText = (EditText) mainLayout.findViewById(R.id.add_comment_text);
        addCommentButton = mainLayout.findViewById(R.id.add_comment_btn);
        replyLayout = mainLayout.findViewById(R.id.reply_layout);
        replyAvatar = (SimpleDraweeView) mainLayout.findViewById(R.id.reply_avatar);
        replyName = (TextView) mainLayout.findViewById(R.id.reply_name);
        replyText = (TextView) mainLayout.findViewById(R.id.reply_text);
        replyCancelButton = mainLayout.findViewById(R.id.reply_cancel_btn);
        newCommentsView = mainLayout.findViewById(R.id.new_comments_view);
        setupCommentsList(mainLayout);
        addCommentButton.setOnClickListener(new SubmitClickListener());
        addCommentText.addTextChangedListener(new CommentTextWatcher());
        addCommentText.setOnTouchListener(new AddCommentTouchListener());
        replyCancelButton.setOnClickListener(new ReplyCancelClickListener());
        newCommentsView.setOnClickListener(new NewCommentsClickListener());
        dialogOptions = buildDialogOptions();
        // Input, submit button and list start disabled or hidden; hideLoading re-enables the text
        // field, and showComments reveals the list.
        setCommentTextEnabled(false);
        setAddCommentEnabled(false);
        setCommentsVisible(false);
        // Called last, so any view method the presenter calls from here finds every view and the
        // adapter in place.
        presenter.onLoadFinished();
        return mainLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 35:
                // A cancelled dialog or an empty result counts as closing it for analytics.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    analytics.track(replyAction.closeAction());
                    break;
                }
                // option 0 is the complaint, any other one is the reply
                int option = data.getIntExtra("extra_result", 0);
                Comment selectedComment = data.getParcelableExtra("extra_comment_id");
                // A result without "extra_result" defaults to 0 and is handled as a report.
                if (option == 0) {
                    presenter.onReportRequested(selectedComment);
                    analytics.track(replyAction.selectAction("report"));
                } else {
                    presenter.onReplyRequested(selectedComment);
                    analytics.track(replyAction.selectAction("reply"));
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A new router is made on each press; returning true consumes the event.
            Router router = navigator.createRouter(getContext());
            router.back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the keyboard is hidden and before the base class stops.
        presenter.onStop();
        hideKeyboard();
        super.onStop();
    }

    private class AddCommentTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Runs for every touch event, moves included, so startWrite can be tracked many times
            // per gesture; returning false lets the field handle the touch normally.
            analytics.track(screenEvents.startWrite());
            return false;
        }
    }

    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Trimmed before sending, so "  hi \n" becomes "hi" and blank input becomes "".
            presenter.onCommentSubmitted(addCommentText.getText().toString().trim());
            analytics.track(screenEvents.sendMessage());
        }
    }

    private class CommentTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards the full text after each change; the before and after hooks do nothing.
            presenter.onTextChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The threshold is 50 pixels per callback in either direction; for example, a dy of
            // -80 counts and a dy of 30 does not.
            if (Math.abs(dy) > 50)
                presenter.onLargeScroll();
        }
    }

    private class OpenTripClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            analytics.track(screenEvents.openTripClick());
            presenter.onOpenTripClick();
        }
    }

    private class NewCommentsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onNewCommentsClick();
        }
    }

    private class CommentsAdapterListener implements CommentsAdapter.CommentListener {

        @Override
        public void onOpenTripClicked() {
            // Same action as the empty view's open-trip button, so both paths log openTripClick.
            analytics.track(screenEvents.openTripClick());
            presenter.onOpenTripClick();
        }

        @Override
        public void onAvatarClicked(Comment comment) {
            // Avatar and name clicks both select the comment's author and differ only in the
            // analytics event.
            presenter.onCommentSelected(comment.getUserId());
            analytics.track(screenEvents.avatarClick());
        }

        @Override
        public void onNameClicked(Comment comment) {
            presenter.onCommentSelected(comment.getUserId());
            analytics.track(screenEvents.loginClick());
        }

        @Override
        public void onReplyClicked(Comment comment) {
            analytics.track(screenEvents.reply());
            presenter.onReplyRequested(comment);
        }

        @Override
        public void onComplainClicked(Comment comment) {
            analytics.track(screenEvents.report());
            presenter.onReportRequested(comment);
        }

        @Override
        public void onModerateClicked(Comment comment) {
            // Moderation maps straight to deletion and sends no analytics event.
            presenter.onDeleteRequested(comment);
        }
    }

    private class ReplyCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only notifies the presenter; the reply layout changes only when hideReplyLayout is
            // called.
            presenter.onReplyCancel();
        }
    }
}
