package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.UserSession;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;

/**
 * Every get() builds a new RideInteractorImpl and queries all five providers again. It goes
 * through the five-argument constructor, so instances made here always get that constructor's
 * fixed schedulers. The scheduler-taking constructor is package-private and is not used by this
 * factory.
 */
public final class RideInteractorImplFactory implements a.a.c {
    private final javax.a.a_2<TripRepository> rideServiceProvider;
    private final javax.a.a_2<SearchSubscriptionConfig> rideFlagsProvider;
    private final javax.a.a_2<UserSession> userSessionProvider;
    private final javax.a.a_2<ProfileRepository> profileServiceProvider;
    private final javax.a.a_2<SettingsRepository> settingsSourceProvider;

    public RideInteractorImplFactory(javax.a.a_2<TripRepository> rideServiceProvider, javax.a.a_2<SearchSubscriptionConfig> rideFlagsProvider, javax.a.a_2<UserSession> userSessionProvider, javax.a.a_2<ProfileRepository> profileServiceProvider, javax.a.a_2<SettingsRepository> settingsSourceProvider) {
        this.rideServiceProvider = rideServiceProvider;
        this.rideFlagsProvider = rideFlagsProvider;
        this.userSessionProvider = userSessionProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.settingsSourceProvider = settingsSourceProvider;
    }

    public static RideInteractorImplFactory create(javax.a.a_2<TripRepository> rideServiceProvider, javax.a.a_2<SearchSubscriptionConfig> rideFlagsProvider, javax.a.a_2<UserSession> userSessionProvider, javax.a.a_2<ProfileRepository> profileServiceProvider, javax.a.a_2<SettingsRepository> settingsSourceProvider) {
        return new RideInteractorImplFactory(rideServiceProvider, rideFlagsProvider, userSessionProvider, profileServiceProvider, settingsSourceProvider);
    }

    public RideInteractorImpl newInteractor() {
        return new RideInteractorImpl(rideServiceProvider.get(), rideFlagsProvider.get(), userSessionProvider.get(), profileServiceProvider.get(), settingsSourceProvider.get());
    }

    @Override
    public Object get() {
        return newInteractor();
    }
}
