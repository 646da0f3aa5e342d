/*
 * Dagger factory that assembles a TripRepositoryImpl from three providers. get delegates to
 * createInteractor, which asks each provider for a value on every call, so every get yields a new
 * instance and nothing is cached. The static create method only wraps the constructor.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.repository.RideRepository;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get is typed Object while createInteractor returns the
 * concrete TripRepositoryImpl.
 */
public final class TripRepositoryFactory implements dagger.internal.Factory {
    private final Provider<belvario.carpool.ride.share.repository.TripRepository> tripServiceProvider;
    private final Provider<RideRepository> repositoryProvider;
    private final Provider<ProfileLoader> profileProviderProvider;

    public TripRepositoryFactory(Provider<belvario.carpool.ride.share.repository.TripRepository> tripServiceProvider,
                                 Provider<RideRepository> repositoryProvider, Provider<ProfileLoader> profileProviderProvider) {
        this.tripServiceProvider = tripServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.profileProviderProvider = profileProviderProvider;
    }

    /**
     * The argument order matches the public TripRepositoryImpl constructor, which supplies the two
     * schedulers itself.
     */
    public TripRepositoryImpl createInteractor() {
        return new TripRepositoryImpl(tripServiceProvider.get(), repositoryProvider.get(), profileProviderProvider.get());
    }

    @Override
    public Object get() {
        return createInteractor();
    }

    public static TripRepositoryFactory create(Provider<belvario.carpool.ride.share.repository.TripRepository> tripServiceProvider,
                                               Provider<RideRepository> repositoryProvider, Provider<ProfileLoader> profileProviderProvider) {
        return new TripRepositoryFactory(tripServiceProvider, repositoryProvider, profileProviderProvider);
    }

}
