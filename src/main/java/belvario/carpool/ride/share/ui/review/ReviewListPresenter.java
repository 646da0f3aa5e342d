/*
 * Review-list presenter that loads suggestions from the suggestion source and hands them to the
 * base presenter through setData. loadReviews registers its subscription with addSubscription, and
 * results and errors go to ReviewListSubscriber.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.review.ReviewInteractor;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;
import belvario.carpool.ride.share.navigation.Router;

import java.util.List;

public class ReviewListPresenter extends BaseReviewPresenter {

    ReviewListPresenter(ReviewView.ReviewPresenter view,
                        ReviewInteractor reviewsInteractor,
                        ReviewSuggestionSource profileInteractor,
                        Router router,
                        ExceptionHandler exceptionHandler) {
        super(view, reviewsInteractor, profileInteractor, router, exceptionHandler);
    }

    private void finishLoading() {
        getView().hideLoading();
    }

    public void loadReviews() {
        addSubscription(
                getInteractor().getSuggestions()
                        .subscribe(new ReviewListSubscriber())
        );
    }

    private class ReviewListSubscriber extends ObservablePresenter<List<ProfileInfo>> {
        @Override
        public void onNext(List<ProfileInfo> reviews) {
            // An empty list is still passed to setData so any old items are replaced. Only this
            // branch hides loading; the non-empty branch does not call finishLoading.
            if (reviews.isEmpty()) {
                setData(reviews);
                finishLoading();
            } else {
                setData(reviews);
            }
        }

        @Override
        protected void onErrorHook() {
            finishLoading();
        }
    }
}
