/*
 * Handles the allowed check started by BaseReviewPresenter.acceptReview: true opens the add-review
 * screen for the item, false removes the item from the presenter's list.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.navigation.Screens;

class ReviewConfirmSubscriber extends BasePresenter.ObservablePresenter<Boolean> {

    final ProfileInfo review;
    final BaseReviewPresenter presenter;

    ReviewConfirmSubscriber(BaseReviewPresenter presenter, ProfileInfo review) {
        // Binds the inner base class to this presenter instance.
        presenter.super();
        this.presenter = presenter;
        this.review = review;
    }

    @Override
    public void onNext(Boolean accepted) {
        if (accepted) {
            presenter.router.navigateTo(
                    Screens.addReviewScreen(review.createdAt(), review.reviewInfo().getReviewStatus()));
        } else {
            // removeReview ignores an item that is already gone from the list.
            presenter.removeReview(review);
        }
    }
}
