package belvario.carpool.ride.share.interactor.review;

import javax.a.a_2;

public final class ReviewReasonInteractorImplFactory implements a.a.c {

    private a_2<ReviewInteractor> reviewInteractorProvider;

    /**
     * Builds directly from the given interactor without using the provider field.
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
