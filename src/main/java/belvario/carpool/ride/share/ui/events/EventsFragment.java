/*
 * Hosts the events section. EventsFragment builds an EventsComponent from the activity's
 * NavigationComponent, injects its presenter and, while its container is still empty, hands its
 * arguments to that presenter. It exposes the component through Provider.get, which
 * EventsListFragment casts to build its own EventsSubcomponent, so the child relies on the
 * parent's component existing when the child's onActivityCreated runs. EventsNavigator turns named
 * screens into fragments for R.id.container and passes replacements and messages to the Router.
 * EventsListFragment is the view side: it shows loading, empty, unauthorized and list states,
 * opens dialogs and activities by request code, and reports scroll positions to the presenter.
 */
package belvario.carpool.ride.share.ui.events;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.events.module.EventsComponent;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.FragmentRouterBase;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.navigation.commands.MessageResult;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.webview.WebViewFragment;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ProgressBar;
import belvario.carpool.ride.share.events.module.EventsSubcomponent;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.paging.PageScrollListener;
import belvario.carpool.ride.share.util.AppStoreUtils;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.ShareIntents;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RateEvents;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripEventFactory;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.events.adapter.EventsAdapter;
import belvario.carpool.ride.share.ui.events.binding.EventData;
import belvario.carpool.ride.share.ui.profile.verification.documents.AvailableDocumentsDialog;
import belvario.carpool.ride.share.ui.settings.FeedbackWebViewActivity;
import belvario.carpool.ride.share.ui.widgets.ChooserHelper;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;
import belvario.carpool.ride.share.ui.widgets.dialog.CallDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import java.util.List;
import javax.inject.Inject;

/**
 * Its Provider.get returns the EventsComponent, which stays null until onActivityCreated builds
 * it.
 */
public class EventsFragment extends BaseFragment
        implements Provider {

    /**
     * Package-private so that EventsPresenterInjector can assign it; component.inject in
     * onActivityCreated sets it.
     */
    BundleHandler presenter;

    private EventsComponent component;

    /**
     * A null event or action is left out, so readers find no key for it. EventsListFragment reads
     * the same two keys from its own arguments and defaults the action to EventPushAction.NONE.
     */
    public static Bundle createArguments(Event event, EventPushAction action) {
        Bundle args = new Bundle();
        if (event != null) {
            args.putParcelable("event_extra", event);
        }
        if (action != null) {
            args.putSerializable("event_extra_action", action);
        }
        return args;
    }

    public static Fragment newInstance(Bundle bundle) {
        EventsFragment fragment = new EventsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public EventsComponent getEventsComponent() {
        return component;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The hosting activity must implement Provider with get() returning a NavigationComponent,
        // or these casts throw ClassCastException.
        component = ((NavigationComponent) ((Provider) getActivity()).get()).getProfileSubcomponentBuilder()
                .setView(this)
                .build();
        // Must run before handleBundle below, which calls the injected presenter.
        component.inject(this);
        addComponents(component.getComponents());

        // After recreation the restored child fragment already sits in R.id.container, so
        // handleBundle runs only while nothing has been placed there yet.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            presenter.handleBundle(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the framework to dispatch window insets again so that the newly created view
        // hierarchy receives them.
        ViewCompat.requestApplyInsets(getView());
    }

    @Override
    public Object get() {
        // Child fragments call this to reach the component; it returns null before
        // onActivityCreated.
        return getEventsComponent();
    }

    /**
     * Places routed screens in R.id.container and hands replacements and messages to the Router it
     * is given.
     */
    public static class EventsNavigator extends FragmentRouterBase {

        private final Router router;
        private final RouterProvider routeFactory;

        public EventsNavigator(Context context,
                               ChromeNavigator chromeNavigator,
                               android.support.v4.app.FragmentManager fragmentManager,
                               Router router,
                               RouterProvider routeFactory) {
            super(context, chromeNavigator, fragmentManager, R.id.container);
            this.router = router;
            this.routeFactory = routeFactory;
        }

        @Override
        public void navigate(MessageResult error) {
            // Runs the base handling for the result, then also shows the result's message through
            // the router.
            super.navigate(error);
            router.showMessage(error.getMessage());
        }

        @Override
        protected Fragment createFragment(Screen screen) {
            // Maps a screen name to a fragment and passes on the screen arguments and
            // routeFactory; any other name returns null.
            switch (screen.getName()) {
                case "events":
                    return EventFragmentFactory.create(screen.getArguments(), routeFactory);
                case "web_view":
                    return WebViewFragment.newInstanceWithArgs(screen.getArguments(), routeFactory);
            }
            return null;
        }

        @Override
        protected boolean handleReplace(Screen screen) {
            // Always reports the replace as handled by returning true and forwards it to
            // router.navigateTo. A "search_result" screen is first rebuilt from the same arguments
            // through Screens.searchResultBundleScreen.
            final Screen newScreen;
            if ("search_result".equals(screen.getName())) {
                newScreen = Screens.searchResultBundleScreen(screen.getArguments());
            } else {
                newScreen = screen;
            }
            router.navigateTo(newScreen);
            return true;
        }
    }

    /**
     * Events list fragment. Loads more events while the list is scrolled.
     * Guests see an empty view with a button leading to authorization.
     */
    public static class EventsListFragment extends BaseFragment
            implements Provider, belvario.carpool.ride.share.ui.events.EventsNavigator.EventsView, EventFragmentFactory {

        /**
         * Request codes for dialogs and startActivityForResult. onActivityResult dispatches on
         * them, so the codes it switches on must keep distinct values, because duplicate case
         * labels do not compile.
         */
        private static final int CONFIRM_DIALOG_KEY = 2;
        private static final int DECLINE_DIALOG_KEY = 1;
        private static final int AUTHORIZE_DIALOG_KEY = 3;

        private static final int ADD_BANK_CARD_DIALOG_KEY = 6;
        private static final int BIND_BANK_CARD_REQUEST = 7;
        private static final int REVIEW_INFO_DIALOG_KEY = 5;
        private static final int FEEDBACK_REQUEST_CODE = 99;
        private static final int REQUEST_TRIP_POINTS_CHANGED = 1;

        @Inject
        belvario.carpool.ride.share.ui.events.EventsNavigator presenter;

        private EventsAdapter adapter;
        private RecyclerView eventsList;
        private AnalyticsTracker analytics;
        private SwipeRefreshLayout refreshLayout;
        private ProgressBar progressBar;
        private EmptyView emptyView;
        private EventsCallback host;
        private TripEventFactory screenEvent;
        private EventsEmptyView unauthorizedView;
        private RateEvents appRateEvent;
        private ChooserHelper dialogManager;
        private FragmentArgs argsComponent;

        /**
         * Written by ScrollListener on every scroll state change and handed to
         * presenter.restoreScrollPosition in onResume. It starts at 0 and can be -1 when no item
         * is fully visible.
         */
        private int lastVisiblePosition;
        /**
         * Instance flag that is not saved in the bundle, so an arguments event is loaded at most
         * once per fragment instance, even when onActivityCreated runs again for it.
         */
        private boolean argsHandled;

        /**
         * Built from the parent's EventsComponent in onActivityCreated and returned by get() for
         * Provider lookups.
         */
        private EventsSubcomponent screenComponent;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // The parent fragment must implement Provider, and its get() must return an
            // EventsComponent, or these casts throw. Injection sets presenter, so it has to come
            // before the PresenterLifecycle below and before any call on presenter.
            screenComponent = ((EventsComponent)((Provider)getParentFragment()).get())
                    .getEventsComponentBuilder().setEventsView(this).build();
            screenComponent.inject(this);

            super.onActivityCreated(savedInstanceState);
            addComponent(new PresenterLifecycle<>(presenter));

            presenter.onCreate(savedInstanceState);
            // setupAdapter needs eventsList from onCreateView and analytics and screenEvent from
            // onCreate, and both of those run earlier in the lifecycle.
            setupAdapter();

            // Skipped after a state restore and on any later onActivityCreated of the same
            // instance, so the pushed event is not loaded twice.
            if (savedInstanceState == null && !argsHandled) {
                argsHandled = true;
                loadEventFromArguments();
            }
        }

        private void setupAdapter() {
            // The adapter also receives the presenter; clicks on the rate card go through
            // AdapterListener instead.
            adapter = new EventsAdapter(getContext(), presenter, analytics, screenEvent);
            adapter.setRateListener(new AdapterListener());
            eventsList.setAdapter(adapter);
            // One listener both drives paging through PageScrollListener and records the scroll
            // position.
            eventsList.addOnScrollListener(new ScrollListener(presenter));
        }

        private void loadEventFromArguments() {
            // With no arguments, no "event_extra" key or a null parcelable, no event is passed to
            // the presenter.
            if (getArguments() == null) {
                return;
            }

            if (getArguments().containsKey("event_extra")) {
                Event event = getArguments().getParcelable("event_extra");
                if (event != null) {
                    presenter.loadEvent(event);
                }
            }
        }

        public static Fragment newInstance(Bundle arguments, RouterProvider screen) {
            // Replaces the arguments with the bundle that FragmentArgs.withRouter returns for the
            // given RouterProvider.
            arguments = FragmentArgs.withRouter(arguments, screen);

            Fragment fragment = new EventsListFragment();
            fragment.setArguments(arguments);

            return fragment;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Codes not listed reach only the super call below, which runs for every code.
            switch (requestCode) {
                case BIND_BANK_CARD_REQUEST:
                    onBankCardResult(resultCode, data);
                    break;
                case REVIEW_INFO_DIALOG_KEY:
                    onUserResult(resultCode, data);
                    break;
                case REQUEST_TRIP_POINTS_CHANGED:
                    onPointsResult(resultCode, data);
                    break;
                case ADD_BANK_CARD_DIALOG_KEY:
                    onProfileResult(resultCode, data);
                    break;
                case CONFIRM_DIALOG_KEY:
                    onConfirmResult(resultCode);
                    break;
                case AUTHORIZE_DIALOG_KEY:
                    onAuthorizeResult(resultCode);
                    break;
                case FEEDBACK_REQUEST_CODE:
                    onFeedbackResult(resultCode, data);
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }

        private void onFeedbackResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onBankCardBound();
            }
        }

        /**
         * The auth button forwards clicks to the presenter. The show state methods decide which
         * text appears and whether the button is visible.
         */
        private void bindUnauthorizedView(View rootView) {
            unauthorizedView = rootView.findViewById(R.id.unauthorized_empty_view);
            unauthorizedView.setAuthBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onAuthButtonClicked();
                }
            });
        }

        private void initSwipeRefresh(View rootView) {
            refreshLayout = rootView.findViewById(R.id.swipe_refresh);
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh restarts loading through the presenter, and hideLoadingState
                    // later clears the spinner.
                    presenter.onLoadStarted();
                }
            });
        }

        private void initToolbar(View rootView) {
            // The toolbar becomes the activity's action bar, so the activity must be an
            // AppCompatActivity or the cast below throws.
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.events_title);

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }

        private void initRecyclerView(View rootView) {
            eventsList = rootView.findViewById(R.id.events_list);
            eventsList.setLayoutManager(new LinearLayoutManager(getContext()));

            // Reuses the create-trip price list padding dimension as the vertical gap between
            // rows.
            int padding = getResources().getDimensionPixelSize(R.dimen.create_trip_price_list_padding);
            eventsList.addItemDecoration(new VerticalSpaceItemDecoration(padding));
        }

        private void onBankCardResult(int resultCode, Intent data) {
            // -1 stands for no profile id when the result has no data or no such extra. Cancel and
            // any other non-OK code take the deny branch.
            long profileId = -1;
            if (data != null) {
                profileId = data.getLongExtra("extra_profile_id", -1);
            }

            if (resultCode == Activity.RESULT_OK) {
                presenter.approveProfile(profileId);
            } else {
                presenter.denyProfile(profileId);
            }
        }

        private void onProfileResult(int resultCode, Intent data) {
            // Same id handling as onBankCardResult; showAddBankCardDialogs stores this key in the
            // dialog's arguments.
            long profileId = -1;
            if (data != null) {
                profileId = data.getLongExtra("extra_profile_id", -1);
            }

            if (resultCode == Activity.RESULT_OK) {
                presenter.acceptProfile(profileId);
            } else {
                presenter.rejectProfile(profileId);
            }
        }

        private void onUserResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                handleUserId(data);
            }
        }

        private void onPointsResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                // data is read only on RESULT_OK; a missing extra yields 0 completed points.
                int completedPoints = data.getIntExtra("extra_result", 0);
                presenter.onPointsChanged(completedPoints);
            }
        }

        private void onAuthorizeResult(int resultCode) {
            // RESULT_OK goes through confirmAuthorizedState, which calls
            // presenter.onAuthorizeDone.
            if (resultCode == Activity.RESULT_OK) {
                confirmAuthorizedState();
            } else {
                presenter.onAuthorizeDeclined();
            }
        }

        private void onConfirmResult(int resultCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onConfirmAccepted();
            } else {
                presenter.onConfirmDeclined();
            }
        }

        private void handleUserId(Intent data) {
            // A result without the extra passes -1 as the user id.
            long userId = data.getLongExtra("extra_user_id", -1);
            presenter.giveFeedback(userId);
        }

        // Posted so that the range is read after the list has been laid out.
        private void reportVisibleItems(final RecyclerView recyclerView) {
            // Fetched before posting; the cast assumes the LinearLayoutManager that
            // initRecyclerView sets.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Both positions are -1 when nothing is visible. Math.max clamps only the
                    // start: for example, a start of 0 on the rate card maps to -1 and is sent as
                    // 0.
                    int rangeStart = layoutManager.findFirstVisibleItemPosition();
                    int rangeEnd = layoutManager.findLastVisibleItemPosition();

                    // The presenter takes indices into its events, so the adapter positions are
                    // shifted past the rate card, which is no event itself.
                    presenter.reportVisibleRange(Math.max(0, adapter.toListIndex(rangeStart)), adapter.toListIndex(rangeEnd));
                }
            });
        }

        @Override
        public void openFeedbackPage(String title, String url) {
            // The result returns with FEEDBACK_REQUEST_CODE and is handled by onFeedbackResult.
            Intent intent = new Intent(getContext(), FeedbackWebViewActivity.class);
            intent.putExtras(FeedbackWebViewActivity.createArguments(title, url, ""));
            startActivityForResult(intent, FEEDBACK_REQUEST_CODE);
        }

        @Override
        public void showReviewInfoDialog(Review trip, Event.ReviewStatus reviewStatus,
                                         ReviewInfo.ReviewStatus status, String text) {
            // Shown in the child FragmentManager under REVIEW_INFO_DIALOG_KEY, whose result
            // onActivityResult routes to onUserResult.
            DialogFragment fragment = ReviewInfoDialog.newInstance(trip, reviewStatus, status, text);
            DialogProvider.showFragment(fragment, "review_info_tag",
                    REVIEW_INFO_DIALOG_KEY, getChildFragmentManager());
        }

        @Override
        public void showAppRatePrompt(AppRateState rateState) {
            // The prompt is an item inside the list, not a dialog. The adapter holds the state,
            // and the card's button clicks return through AdapterListener.
            adapter.setRateState(rateState);
        }

        @Override
        public void dismissAllDialogs() {
            ProgressDialogFragment.showDefault(getChildFragmentManager());
        }

        @Override
        public void showLoadingState() {
            unauthorizedView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void showAdapterLoadingState() {
            // Used for later pages: the adapter shows its own loading state instead of the
            // full-screen progress bar.
            adapter.setLoading(true);
        }

        @Override
        public void hideLoadingState() {
            // Clears every loading indicator, namely the progress bar, the adapter's loading state
            // and the pull-to-refresh spinner.
            progressBar.setVisibility(View.GONE);
            adapter.setLoading(false);
            refreshLayout.setRefreshing(false);

            // The progress dialog is only looked up while the fragment is added.
            if (isAdded()) {
                ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
            }
        }

        @Override
        public void showUnauthorizedState() {
            // Hides the list and the empty view, shows the placeholder with its button hidden, and
            // records the load in analytics with true.
            hideLoadingState();

            eventsList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            unauthorizedView.setAuthorized(true);
            unauthorizedView.setVisibility(View.VISIBLE);
            unauthorizedView.setAuthBtnVisibility(View.GONE);

            analytics.track(screenEvent.dataLoaded(true));
        }

        public EventsSubcomponent getScreenComponent() {
            return screenComponent;
        }

        @Override
        public EventPushAction getEventsArguments() {
            // Falls back to EventPushAction.NONE when there are no arguments or no action under
            // that key.
            if (getArguments() != null) {
                EventPushAction action = (EventPushAction) getArguments().getSerializable("event_extra_action");
                if (action != null) {
                    return action;
                } else {
                    return EventPushAction.NONE;
                }
            } else {
                return EventPushAction.NONE;
            }
        }

        @Override
        public void scrollListToTop() {
            eventsList.scrollToPosition(0);
        }

        @Override
        public void showRateDialogs() {
            // The answer returns under CONFIRM_DIALOG_KEY and is handled by onConfirmResult.
            new DialogProvider.SimpleBuilder()
                    .setTitleRes(0)
                    .setMessageRes(R.string.event_app_rate_message)
                    .show(getChildFragmentManager(), CONFIRM_DIALOG_KEY);
        }

        @Override
        public void showFeedbackDialogs() {
            // The answer returns under AUTHORIZE_DIALOG_KEY and is handled by onAuthorizeResult.
            new DialogProvider.SimpleBuilder()
                    .setTitleRes(0)
                    .setMessageRes(R.string.event_app_feedback_message)
                    .show(getChildFragmentManager(), AUTHORIZE_DIALOG_KEY);
        }

        /**
         * Each track method below sends exactly one event built by appRateEvent, which onCreate
         * creates.
         */
        @Override
        public void trackCancelView() {
            analytics.track(appRateEvent.rateInStoreNo());
        }

        @Override
        public void trackAcceptView() {
            analytics.track(appRateEvent.giveFeedbackYes());
        }

        @Override
        public void trackDeclineView() {
            analytics.track(appRateEvent.giveFeedbackNo());
        }

        @Override
        public void trackCompleteView() {
            analytics.track(appRateEvent.rateInStoreYes());
        }

        @Override
        public void trackRateView() {
            analytics.track(appRateEvent.likeAppYes());
        }

        @Override
        public void trackReportView() {
            analytics.track(appRateEvent.likeAppNo());
        }

        @Override
        public void trackShareView() {
            analytics.track(appRateEvent.viewAction());
        }

        @Override
        public void openAppSettings() {
            // Started without a request code, so nothing comes back to onActivityResult.
            Intent intent = AppStoreUtils.getRateAppIntent(getContext());
            startActivity(intent);
        }

        @Override
        public void confirmAuthorizedState() {
            presenter.onAuthorizeDone();
        }

        @Override
        public void showDeclineDialogs() {
            new DialogProvider.SimpleBuilder()
                    .setMessageRes(R.string.decline_request_title)
                    .show(getChildFragmentManager(), DECLINE_DIALOG_KEY);
        }

        @Override
        public void showUnauthorizedMessage() {
            // Clears the loading indicators, hides the list and shows the placeholder with its
            // auth button visible.
            hideLoadingState();

            eventsList.setVisibility(View.GONE);

            unauthorizedView.setAuthorized(false);
            unauthorizedView.setVisibility(View.VISIBLE);
            unauthorizedView.setAuthBtnVisibility(View.VISIBLE);
        }

        @Override
        public void showVerificationDialog(DocumentVerification verification) {
            AvailableDocumentsDialog.show(getChildFragmentManager(), verification);
        }

        @Override
        public void showEmptyState(EmptyView.Type type) {
            unauthorizedView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setType(type);
        }

        @Override
        public void setFilterTagList(List<String> tags) {
            // The tags go straight to the ChooserHelper created in onCreate.
            dialogManager.openChooser(tags);
        }

        @Override
        public void notifyItemsRangeChanged(int startIndex, int endIndex) {
            // endIndex is inclusive and is turned into a count. For example, start 3 and end 5 give 3
            // items from position 3, or from 4 below the rate card (toListIndex(0) is then -1).
            adapter.notifyItemRangeChanged(startIndex - adapter.toListIndex(0), endIndex - startIndex + 1);
        }

        @Override
        public void showEventList(List<EventData> items) {
            unauthorizedView.setVisibility(View.GONE);
            eventsList.setVisibility(View.VISIBLE);

            emptyView.setVisibility(View.GONE);
            adapter.setItems(items);
            reportVisibleItems(eventsList);

            analytics.track(screenEvent.dataLoaded(false));
        }

        @Override
        public void appendEventList(List<EventData> items) {
            // Appends a page without reporting visible items or tracking a load.
            adapter.appendItems(items);
        }

        @Override
        public void openBankCardBindScreen(String extra, long profileId) {
            // The result, whether RESULT_OK or not, comes back under BIND_BANK_CARD_REQUEST and is
            // handled by onBankCardResult.
            Intent intent = new Intent(getActivity(), BankCardBindActivity.class);
            intent.putExtras(BankCardBindActivity.buildArgs(extra, BankCardEventFactory.From.EVENTS));
            intent.putExtra("extra_profile_id", profileId);
            startActivityForResult(intent, BIND_BANK_CARD_REQUEST);
        }

        @Override
        public void showConfirmDialogs(boolean isPoolRequest, long tripId) {
            // Uses the fragment's own FragmentManager and no request code, unlike the other
            // dialogs here.
            CallDialog.show(getFragmentManager(), isPoolRequest, tripId);
        }

        @Override
        public void showAddBankCardDialogs(long profileId) {
            DialogFragment dialogFragment = new DialogProvider.CancelableBuilder()
                    .setTitleRes(R.string.add_bank_card_too_dialog_title)
                    .setMessageRes(R.string.add_bank_card_too_dialog_message)
                    .setOkButtonRes(R.string.add_bank_card_too_dialog_ok)
                    .setCancelButtonRes(R.string.add_bank_card_too_dialog_cancel)
                    .create();

            // Relies on create() giving the dialog an arguments bundle. The profile id is stored
            // there under the key that onProfileResult looks for.
            dialogFragment.getArguments().putLong("extra_profile_id", profileId);

            DialogProvider.showFragment(dialogFragment, "do_you_want_add_bank_card_dialog",
                    ADD_BANK_CARD_DIALOG_KEY, getChildFragmentManager());
        }

        @Override
        public void openExternalLink(String link) {
            // The link is shared as text rather than opened.
            ShareIntents.shareText(getContext(), link);
        }

        @Override
        public void onEventCountUpdated(int eventsCount) {
            // host is taken from the activity in onCreateView, and this check covers calls made
            // before that.
            if (host != null) {
                host.onIndexSelected(eventsCount);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The arguments component is added before super.onCreate. Then analytics, the event
            // factories and the chooser are set up, and setupAdapter and the track methods use all
            // of them later.
            argsComponent = new FragmentArgs(getArguments());
            addComponent(argsComponent);

            super.onCreate(savedInstanceState);
            analytics = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);

            screenEvent = new TripEventFactory(getString(R.string.events_screen));
            appRateEvent = new RateEvents(getString(R.string.app_rate_dialog));

            dialogManager = new ChooserHelper(getContext(), getChildFragmentManager(),
                    new PhonePickerEventFactory(getString(R.string.events_screen)));

            addComponent(new ComponentView(analytics, screenEvent));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Binds every view field that the view methods use; these fields are null until this
            // runs.
            View view = inflater.inflate(R.layout.events_list_fragment, container, false);

            initToolbar(view);
            initRecyclerView(view);
            initSwipeRefresh(view);

            progressBar = view.findViewById(R.id.progress_bar);
            emptyView = view.findViewById(R.id.empty_view);

            bindUnauthorizedView(view);

            // Throws ClassCastException unless the activity implements EventsCallback.
            host = (EventsCallback) getActivity();
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Passes the first completely visible position that ScrollListener last recorded.
            presenter.restoreScrollPosition(lastVisiblePosition);
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            Log.d("Events list", "View state restored, saved state == null " + (savedInstanceState == null));
        }

        @Override
        public Object get() {
            // Returns null before onActivityCreated builds the subcomponent.
            return getScreenComponent();
        }

        private class ScrollListener extends PageScrollListener {

            /**
             * The presenter is the paging listener handed to PageScrollListener.
             */
            ScrollListener(belvario.carpool.ride.share.ui.events.EventsNavigator listener) {
                super(listener);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible items are reported only when scrolling stops, not on every intermediate
                // state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems(recyclerView);
                }

                // Remembered so the position can be restored in onResume.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastOffset = layoutManager.findFirstCompletelyVisibleItemPosition();
                lastVisiblePosition = lastOffset;
            }
        }

        /**
         * Forwards the rate card's positive and negative clicks to the presenter.
         */
        private class AdapterListener implements EventsAdapter.AppRateViewHolder.AppRateListener {

            @Override
            public void onPositiveClick() {
                presenter.rateAppPositive();
            }

            @Override
            public void onNegativeClick() {
                presenter.rateAppNegative();
            }
        }
    }
}
