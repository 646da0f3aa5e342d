/*
 * Fills a review dialog from one Review and one event review status. On the review action, it
 * hands the author's user id back through the view.
 */
package belvario.carpool.ride.share.ui.events;

import android.support.annotation.NonNull;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.util.StringUtils;

class ReviewPresenter implements ReviewDialogPresenter {

    private final View2 view;
    private final Review review;
    private final Event.ReviewStatus reviewStatus;

    ReviewPresenter(@NonNull View2 view, @NonNull Review review, @NonNull Event.ReviewStatus reviewStatus) {
        this.view = view;
        this.review = review;
        this.reviewStatus = reviewStatus;
    }

    @Override
    public void onReviewAction() {
        // The review's author must be non-null here, because its user id becomes the dialog's
        // result.
        view.returnResult(review.getAuthor().getUserId());
    }

    @Override
    public void onStart() {
        view.showReview(review);
        view.setMessageVisible(!StringUtils.isNullOrEmpty(review.getText()));
        view.setButtonVisible(reviewStatus == Event.ReviewStatus.ALLOW);
        if (review.getDirection() == Review.Type.SENT) {
            view.showSentTitle();
        } else {
            view.showReceivedTitle();
        }
    }
}
