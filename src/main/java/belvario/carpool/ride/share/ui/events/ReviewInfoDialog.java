/*
 * Shows one review in an alert dialog and, when the event's review status is ALLOW, offers a
 * button that hands the review author's user id back as an OK result. newInstance packs the
 * review, both review statuses and an optional reason tag into the fragment arguments, and the
 * private getters read them back. onCreate wires up analytics and a ReviewPresenter,
 * onCreateDialog inflates the views, and onStart lets the presenter fill them through the View2
 * methods. Those methods therefore need the views to exist first. Opening and closing are both
 * tracked with the review direction and the ALLOW flag.
 */
package belvario.carpool.ride.share.ui.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ReviewDialogEventFactory;
import belvario.carpool.ride.share.ui.widgets.ReviewerInfoView;
import belvario.carpool.ride.share.ui.widgets.dialog.ResultForwardingDialog;
import belvario.carpool.ride.share.util.ServiceLocator;

public class ReviewInfoDialog extends ResultForwardingDialog implements ReviewDialogPresenter.View2 {
    /**
     * These keys serve both as argument keys and as result keys. The profile-status and reason-tag
     * keys are reused in the result intent, while EXTRA_USER_ID appears only in the result.
     */
    private static final String EXTRA_REVIEW = "extra_review";
    private static final String EXTRA_PROFILE_REVIEW_STATUS = "extra_profile_review_status";
    private static final String EXTRA_EVENT_REVIEW_STATUS = "extra_event_review_status";
    private static final String EXTRA_REASON_TAG = "extra_reason_tag";
    private static final String EXTRA_USER_ID = "extra_user_id";
    /**
     * The view fields are assigned in createView, so they stay null until onCreateDialog has run.
     * Every View2 method dereferences them.
     */
    private TextView titleView;
    private ReviewerInfoView reviewerView;
    private TextView messageView;
    private Button reviewButton;
    /**
     * The presenter and both analytics fields are set in onCreate, which runs before the button
     * listener, onStart and onDestroy can use them.
     */
    private ReviewDialogPresenter presenter;
    private ReviewDialogEventFactory reviewScreenEvent;
    private AnalyticsTracker analytics;

    /**
     * The non-null contract of these getters holds only for dialogs built through newInstance,
     * because a bare instance has no arguments bundle.
     */
    @NonNull
    private Review getReview() {
        return getArguments().getParcelable(EXTRA_REVIEW);
    }

    @NonNull
    private ReviewInfo.ReviewStatus getProfileReviewStatus() {
        return (ReviewInfo.ReviewStatus) getArguments().getSerializable(EXTRA_PROFILE_REVIEW_STATUS);
    }

    @NonNull
    private Event.ReviewStatus getEventReviewStatus() {
        return (Event.ReviewStatus) getArguments().getSerializable(EXTRA_EVENT_REVIEW_STATUS);
    }

    /**
     * May be null, because newInstance accepts a null tag and stores it unchanged. The tag is
     * later echoed into the result intent.
     */
    @Nullable
    private String getReasonTag() {
        return getArguments().getString(EXTRA_REASON_TAG);
    }

    @NonNull
    private View createView() {
        // The layout is inflated without a parent because the AlertDialog hosts it through
        // setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_info_dialog, null);
        titleView = (TextView) view.findViewById(R.id.title);
        reviewerView = (ReviewerInfoView) view.findViewById(R.id.reviewer_view);
        messageView = (TextView) view.findViewById(R.id.message);
        reviewButton = (Button) view.findViewById(R.id.review_btn);
        // The order here is: track the add-review action, let the presenter call returnResult with
        // the author id, then dismiss. The result is therefore forwarded before the dialog goes
        // away.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.track(reviewScreenEvent.addReviewAction());
                presenter.onReviewAction();
                dismiss();
            }
        });
        return view;
    }

    @NonNull
    private Review.Type getReviewType() {
        return getReview().getDirection();
    }

    /**
     * This is the same ALLOW test the presenter uses for button visibility, so the analytics flag
     * matches whether the button was shown.
     */
    private boolean isAllowed() {
        return getEventReviewStatus() == Event.ReviewStatus.ALLOW;
    }

    /**
     * Builds the only arguments the getters expect. The event status controls the button, while
     * the profile status is carried through untouched into the result.
     */
    public static ReviewInfoDialog newInstance(@NonNull Review review,
                                               @NonNull Event.ReviewStatus eventReviewStatus,
                                               @NonNull ReviewInfo.ReviewStatus profileReviewStatus,
                                               @Nullable String reasonTag) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_REVIEW, review);
        bundle.putSerializable(EXTRA_EVENT_REVIEW_STATUS, eventReviewStatus);
        bundle.putSerializable(EXTRA_PROFILE_REVIEW_STATUS, profileReviewStatus);
        bundle.putString(EXTRA_REASON_TAG, reasonTag);
        ReviewInfoDialog dialog = new ReviewInfoDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void showSentTitle() {
        titleView.setText(R.string.review_sent_dlg_title);
    }

    @Override
    public void showReceivedTitle() {
        titleView.setText(R.string.review_received_dlg_title);
    }

    @Override
    public void showReview(@NonNull Review review) {
        reviewerView.setInfo(review);
        messageView.setText(review.getText());
    }

    @Override
    public void returnResult(long userId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_PROFILE_REVIEW_STATUS, getProfileReviewStatus());
        intent.putExtra(EXTRA_REASON_TAG, getReasonTag());
        forwardResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void setMessageVisible(boolean visible) {
        messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtonVisible(boolean visible) {
        reviewButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics tracker and event factory must be ready here, because the click listener
        // and onDestroy both track through them.
        analytics = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
        reviewScreenEvent = new ReviewDialogEventFactory(getString(R.string.watch_review_screen));
        // The presenter gets the event review status only; the profile status never reaches it.
        presenter = new ReviewPresenter(this, getReview(), getEventReviewStatus());
        // The view event is tracked once per onCreate, using the review's direction and the ALLOW
        // flag.
        analytics.track(reviewScreenEvent.viewAction(getReviewType(), isAllowed()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The negative button carries the platform OK label and only dismisses the dialog, so no
        // result is forwarded on that path.
        return new AlertDialog.Builder(getContext())
                .setView(createView())
                .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tracks the close with the same direction and ALLOW values as the view event. Those
        // values are read again from the arguments, which are still present at this point.
        analytics.track(reviewScreenEvent.closeAction(getReviewType(), isAllowed()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter fills the views after super.onStart. A DialogFragment has already run
        // onCreateDialog by this point, so the view fields are set, and every start re-applies the
        // same state.
        presenter.onStart();
    }
}
