/*
 * Dagger factory for RideInteractorImpl that stores five providers and builds a new interactor on
 * each get() or newInteractor() call. It goes through the public five-argument constructor, so
 * every interactor it makes delivers on the Android main thread and works on the io scheduler;
 * choosing other schedulers is possible only through the package-private constructor.
 */
package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.UserSession;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;

public final class RideInteractorImplFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<TripRepository> rideServiceProvider;
    private final javax.inject.Provider<SearchSubscriptionConfig> rideFlagsProvider;
    private final javax.inject.Provider<UserSession> userSessionProvider;
    private final javax.inject.Provider<ProfileRepository> profileServiceProvider;
    private final javax.inject.Provider<AccountRepository> settingsSourceProvider;

    /**
     * Providers are stored without being queried, so nothing is created until newInteractor runs.
     */
    public RideInteractorImplFactory(javax.inject.Provider<TripRepository> rideServiceProvider, javax.inject.Provider<SearchSubscriptionConfig> rideFlagsProvider, javax.inject.Provider<UserSession> userSessionProvider, javax.inject.Provider<ProfileRepository> profileServiceProvider, javax.inject.Provider<AccountRepository> settingsSourceProvider) {
        this.rideServiceProvider = rideServiceProvider;
        this.rideFlagsProvider = rideFlagsProvider;
        this.userSessionProvider = userSessionProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.settingsSourceProvider = settingsSourceProvider;
    }

    public static RideInteractorImplFactory create(javax.inject.Provider<TripRepository> rideServiceProvider, javax.inject.Provider<SearchSubscriptionConfig> rideFlagsProvider, javax.inject.Provider<UserSession> userSessionProvider, javax.inject.Provider<ProfileRepository> profileServiceProvider, javax.inject.Provider<AccountRepository> settingsSourceProvider) {
        return new RideInteractorImplFactory(rideServiceProvider, rideFlagsProvider, userSessionProvider, profileServiceProvider, settingsSourceProvider);
    }

    /**
     * Each call asks all five providers once, in the constructor's parameter order.
     */
    public RideInteractorImpl newInteractor() {
        return new RideInteractorImpl(rideServiceProvider.get(), rideFlagsProvider.get(), userSessionProvider.get(), profileServiceProvider.get(), settingsSourceProvider.get());
    }

    /**
     * The raw Factory signature returns Object; use newInteractor for the typed value.
     */
    @Override
    public Object get() {
        return newInteractor();
    }
}
