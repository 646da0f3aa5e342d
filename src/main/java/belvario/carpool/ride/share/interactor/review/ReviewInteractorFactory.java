package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.interactor.question.QuestionInteractor;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.TripRepository;

import javax.a.a_2;

/**
 * Every get() builds a new ReviewInteractorImpl and asks each provider for its value again.
 * Nothing is cached.
 */
public final class ReviewInteractorFactory implements a.a.c {

    private final a_2<ReviewService> apiProvider;
    private final a_2<TripRepository> reasonRepositoryProvider;
    private final a_2<QuestionInteractor> questionInteractorProvider;

    public ReviewInteractorFactory(a_2<ReviewService> apiProvider,
                                   a_2<TripRepository> reasonRepositoryProvider,
                                   a_2<QuestionInteractor> questionInteractorProvider) {
        this.apiProvider = apiProvider;
        this.reasonRepositoryProvider = reasonRepositoryProvider;
        this.questionInteractorProvider = questionInteractorProvider;
    }

    /**
     * Equivalent to the constructor. The providers are stored, not read, until createInteractor
     * runs.
     */
    public static ReviewInteractorFactory create(a_2<ReviewService> apiProvider,
                                                 a_2<TripRepository> reasonRepositoryProvider,
                                                 a_2<QuestionInteractor> questionInteractorProvider) {
        return new ReviewInteractorFactory(apiProvider, reasonRepositoryProvider, questionInteractorProvider);
    }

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
