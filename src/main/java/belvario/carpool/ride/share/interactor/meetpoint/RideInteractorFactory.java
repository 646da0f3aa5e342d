/*
 * Dagger factory for RideInteractor. It holds four providers, and on each get call it asks every
 * one for a value and passes them to the public constructor, which in turn picks the main-thread
 * and I/O schedulers. create is a static shorthand for the constructor.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionFacade;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

public final class RideInteractorFactory implements dagger.internal.Factory {
    /**
     * Either MeetPointSource implementation in this package can be bound here.
     */
    private final javax.inject.Provider<MeetPointSource> meetPointSourceProvider;
    private final javax.inject.Provider<PermissionFacade> userSessionProvider;
    private final javax.inject.Provider<LocationInteractor> locationInteractorProvider;
    /**
     * Supplies the configuration read for the meeting zoom, the point types and the minimum point
     * count.
     */
    private final javax.inject.Provider<MeetPointsConfig> remoteConfigProvider;

    public RideInteractorFactory(javax.inject.Provider<MeetPointSource> meetPointSourceProvider,
                                 javax.inject.Provider<PermissionFacade> userSessionProvider,
                                 javax.inject.Provider<LocationInteractor> locationInteractorProvider, javax.inject.Provider<MeetPointsConfig> remoteConfigProvider) {
        this.meetPointSourceProvider = meetPointSourceProvider;
        this.userSessionProvider = userSessionProvider;
        this.locationInteractorProvider = locationInteractorProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static RideInteractorFactory create(javax.inject.Provider<MeetPointSource> meetPointSourceProvider, javax.inject.Provider<PermissionFacade> userSessionProvider, javax.inject.Provider<LocationInteractor> locationInteractorProvider, javax.inject.Provider<MeetPointsConfig> remoteConfigProvider) {
        return new RideInteractorFactory(meetPointSourceProvider, userSessionProvider, locationInteractorProvider, remoteConfigProvider);
    }

    @Override
    public RideInteractor get() {
        // Argument order follows the public constructor: source, permission facade, location
        // interactor, then config.
        return new RideInteractor(meetPointSourceProvider.get(), userSessionProvider.get(),
                locationInteractorProvider.get(), remoteConfigProvider.get());
    }
}
