package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionFacade;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

/**
 * Builds RideInteractor from four providers. Every get() returns a new instance with the public
 * constructor's default schedulers.
 */
public final class RideInteractorFactory implements a.a.c {
    private final javax.a.a_2<MeetPointSource> meetPointSourceProvider;
    private final javax.a.a_2<PermissionFacade> userSessionProvider;
    private final javax.a.a_2<LocationInteractor> locationInteractorProvider;
    private final javax.a.a_2<MeetPointsConfig> remoteConfigProvider;

    public RideInteractorFactory(javax.a.a_2<MeetPointSource> meetPointSourceProvider,
                                 javax.a.a_2<PermissionFacade> userSessionProvider,
                                 javax.a.a_2<LocationInteractor> locationInteractorProvider, javax.a.a_2<MeetPointsConfig> remoteConfigProvider) {
        this.meetPointSourceProvider = meetPointSourceProvider;
        this.userSessionProvider = userSessionProvider;
        this.locationInteractorProvider = locationInteractorProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static RideInteractorFactory create(javax.a.a_2<MeetPointSource> meetPointSourceProvider, javax.a.a_2<PermissionFacade> userSessionProvider, javax.a.a_2<LocationInteractor> locationInteractorProvider, javax.a.a_2<MeetPointsConfig> remoteConfigProvider) {
        return new RideInteractorFactory(meetPointSourceProvider, userSessionProvider, locationInteractorProvider, remoteConfigProvider);
    }

    @Override
    public RideInteractor get() {
        // Any MeetPointSource from the provider fits, so either MeetPointInteractor or
        // BizMeetPointSource can back the result.
        return new RideInteractor(meetPointSourceProvider.get(), userSessionProvider.get(),
                locationInteractorProvider.get(), remoteConfigProvider.get());
    }
}
