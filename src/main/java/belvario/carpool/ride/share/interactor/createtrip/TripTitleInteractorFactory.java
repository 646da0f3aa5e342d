/*
 * Dagger factory for TripTitleInteractorImpl. It keeps a TextRepository provider and a
 * TripInteractor provider. Each get() goes through newTitleInteractor, which asks both providers
 * for values and builds a new interactor with the default schedulers.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.repository.TextRepository;

public final class TripTitleInteractorFactory implements dagger.internal.Factory<TripTitleInteractorImpl> {
    private final javax.inject.Provider<TextRepository> titleRepositoryProvider;
    private final javax.inject.Provider<TripInteractor> tripInteractorProvider;

    public TripTitleInteractorFactory(javax.inject.Provider<TextRepository> titleRepositoryProvider, javax.inject.Provider<TripInteractor> tripInteractorProvider) {
        this.titleRepositoryProvider = titleRepositoryProvider;
        this.tripInteractorProvider = tripInteractorProvider;
    }

    /**
     * Both providers are queried on every call, in constructor order: the text repository first
     * and the trip interactor second.
     */
    public TripTitleInteractorImpl newTitleInteractor() {
        return new TripTitleInteractorImpl(titleRepositoryProvider.get(), tripInteractorProvider.get());
    }


    /**
     * Static entry point equivalent to the constructor; the providers are stored as given.
     */
    public static TripTitleInteractorFactory create(javax.inject.Provider<TextRepository> titleRepositoryProvider, javax.inject.Provider<TripInteractor> tripInteractorProvider) {
        return new TripTitleInteractorFactory(titleRepositoryProvider, tripInteractorProvider);
    }

    @Override
    public TripTitleInteractorImpl get() {
        return newTitleInteractor();
    }
}
