/*
 * Dagger-style factory that builds a new ReviewReasonInteractorImpl from the review interactor
 * provider on every get() call.
 */
package belvario.carpool.ride.share.interactor.review;

import javax.inject.Provider;

public final class ReviewReasonInteractorImplFactory implements dagger.internal.Factory {

    private Provider<ReviewInteractor> reviewInteractorProvider;

    public ReviewReasonInteractorImplFactory(Provider<ReviewInteractor> reviewInteractorProvider) {
        this.reviewInteractorProvider = reviewInteractorProvider;
    }

    /**
     * Static helper that takes the interactor directly and uses no provider.
     */
    public static ReviewReasonInteractorImpl create(ReviewInteractor reviewInteractor) {
        return new ReviewReasonInteractorImpl(reviewInteractor);
    }

    public ReviewReasonInteractorImpl createReviewReasonInteractor() {
        return new ReviewReasonInteractorImpl(reviewInteractorProvider.get());
    }

    @Override
    public Object get() {
        return createReviewReasonInteractor();
    }
}
