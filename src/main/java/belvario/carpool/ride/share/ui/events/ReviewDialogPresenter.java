/*
 * Contract between ReviewPresenter and ReviewInfoDialog. The dialog forwards start and button
 * events to the presenter, and the presenter drives the dialog through View2.
 */
package belvario.carpool.ride.share.ui.events;

import android.support.annotation.NonNull;

import belvario.carpool.ride.share.domain.Review;

interface ReviewDialogPresenter {
    void onReviewAction();

    void onStart();

    interface View2 {
        void showSentTitle();

        void showReceivedTitle();

        void showReview(@NonNull Review review);

        void returnResult(long userId);

        void setMessageVisible(boolean visible);

        void setButtonVisible(boolean visible);
    }
}
