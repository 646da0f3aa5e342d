/*
 * Dagger-style factory that keeps providers for the review service, reason repository and question
 * interactor and builds a new ReviewInteractorImpl from them on every request.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.interactor.question.QuestionInteractor;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.TripRepository;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object and callers must cast.
 */
public final class ReviewInteractorFactory implements dagger.internal.Factory {

    private final Provider<ReviewService> apiProvider;
    private final Provider<TripRepository> reasonRepositoryProvider;
    private final Provider<QuestionInteractor> questionInteractorProvider;

    public ReviewInteractorFactory(Provider<ReviewService> apiProvider,
                                   Provider<TripRepository> reasonRepositoryProvider,
                                   Provider<QuestionInteractor> questionInteractorProvider) {
        this.apiProvider = apiProvider;
        this.reasonRepositoryProvider = reasonRepositoryProvider;
        this.questionInteractorProvider = questionInteractorProvider;
    }

    /**
     * Static entry point that only wraps the constructor; no interactor is built until get() or
     * createInteractor() runs.
     */
    public static ReviewInteractorFactory create(Provider<ReviewService> apiProvider,
                                                 Provider<TripRepository> reasonRepositoryProvider,
                                                 Provider<QuestionInteractor> questionInteractorProvider) {
        return new ReviewInteractorFactory(apiProvider, reasonRepositoryProvider, questionInteractorProvider);
    }

    /**
     * Calls get() on each provider once per invocation, so whether dependencies are shared between
     * interactors depends on how those providers are scoped.
     */
    public ReviewInteractorImpl createInteractor() {
        return new ReviewInteractorImpl(
                apiProvider.get(),
                reasonRepositoryProvider.get(),
                questionInteractorProvider.get());
    }

    @Override
    public Object get() {
        return createInteractor();
    }
}
