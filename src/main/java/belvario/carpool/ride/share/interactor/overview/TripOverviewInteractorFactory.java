package belvario.carpool.ride.share.interactor.overview;

import a.a.c;

import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.interactor.PlateInteractor;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.profile.ProfileDocumentInteractor;
import belvario.carpool.ride.share.interactor.rides.RideInteractorImpl;
import belvario.carpool.ride.share.interactor.rides2.RideListInteractor;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;

/**
 * Every get() builds a new TripOverviewInteractor and queries all eight providers again. Each
 * instance gets whatever those providers return at that moment.
 */
public final class TripOverviewInteractorFactory implements c {
    private final javax.a.a_2<RideListInteractor> fareInteractorProvider;
    private final javax.a.a_2<LocationInteractor> locationInteractorProvider;
    private final javax.a.a_2<ProfileDocumentInteractor> shareRepositoryProvider;
    private final javax.a.a_2<RideInteractorImpl> rideInteractorProvider;
    private final javax.a.a_2<PermissionGateway> settingsInteractorProvider;
    private final javax.a.a_2<TripListInteractor> tripInteractorProvider;
    private final javax.a.a_2<PlateInteractor> plateInteractorProvider;
    private final javax.a.a_2<TripRepository> rideServiceProvider;

    public TripOverviewInteractorFactory(
            javax.a.a_2<RideListInteractor> fareInteractorProvider,
            javax.a.a_2<LocationInteractor> locationInteractorProvider,
            javax.a.a_2<ProfileDocumentInteractor> shareRepositoryProvider,
            javax.a.a_2<RideInteractorImpl> rideInteractorProvider,
            javax.a.a_2<PermissionGateway> settingsInteractorProvider,
            javax.a.a_2<TripListInteractor> tripInteractorProvider,
            javax.a.a_2<PlateInteractor> plateInteractorProvider,
            javax.a.a_2<TripRepository> rideServiceProvider) {
        this.fareInteractorProvider = fareInteractorProvider;
        this.locationInteractorProvider = locationInteractorProvider;
        this.shareRepositoryProvider = shareRepositoryProvider;
        this.rideInteractorProvider = rideInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.tripInteractorProvider = tripInteractorProvider;
        this.plateInteractorProvider = plateInteractorProvider;
        this.rideServiceProvider = rideServiceProvider;
    }

    public static TripOverviewInteractorFactory create(
            javax.a.a_2<RideListInteractor> fareInteractorProvider,
            javax.a.a_2<LocationInteractor> locationInteractorProvider,
            javax.a.a_2<ProfileDocumentInteractor> shareRepositoryProvider,
            javax.a.a_2<RideInteractorImpl> rideInteractorProvider,
            javax.a.a_2<PermissionGateway> settingsInteractorProvider,
            javax.a.a_2<TripListInteractor> tripInteractorProvider,
            javax.a.a_2<PlateInteractor> plateInteractorProvider,
            javax.a.a_2<TripRepository> rideServiceProvider) {
        return new TripOverviewInteractorFactory(fareInteractorProvider, locationInteractorProvider,
                shareRepositoryProvider, rideInteractorProvider, settingsInteractorProvider,
                tripInteractorProvider, plateInteractorProvider, rideServiceProvider);
    }

    /**
     * The arguments follow the constructor order: fare, location, share, ride, settings, trip,
     * plate, rideService. All eight types differ, so a misordered argument fails to compile.
     */
    public TripOverviewInteractor newInteractor() {
        return new TripOverviewInteractor(
                fareInteractorProvider.get(),
                locationInteractorProvider.get(),
                shareRepositoryProvider.get(),
                rideInteractorProvider.get(),
                settingsInteractorProvider.get(),
                tripInteractorProvider.get(),
                plateInteractorProvider.get(),
                rideServiceProvider.get());
    }

    @Override
    public Object get() {
        return newInteractor();
    }
}
