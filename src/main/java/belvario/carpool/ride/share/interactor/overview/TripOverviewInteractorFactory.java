/*
 * Dagger factory for TripOverviewInteractor that holds one provider per constructor dependency and
 * builds a new interactor on each get() or newInteractor() call. The eight providers are stored as
 * given and queried only at build time, so each build issues eight get() calls and picks up
 * whatever instances the bindings supply at that moment.
 */
package belvario.carpool.ride.share.interactor.overview;

import dagger.internal.Factory;

import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.interactor.PlateInteractor;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.profile.ProfileDocumentInteractor;
import belvario.carpool.ride.share.interactor.rides.RideInteractorImpl;
import belvario.carpool.ride.share.interactor.rides.RideListInteractor;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;

public final class TripOverviewInteractorFactory implements Factory {
    private final javax.inject.Provider<RideListInteractor> fareInteractorProvider;
    private final javax.inject.Provider<LocationInteractor> locationInteractorProvider;
    private final javax.inject.Provider<ProfileDocumentInteractor> shareRepositoryProvider;
    private final javax.inject.Provider<RideInteractorImpl> rideInteractorProvider;
    private final javax.inject.Provider<PermissionGateway> settingsInteractorProvider;
    private final javax.inject.Provider<TripListInteractor> tripInteractorProvider;
    private final javax.inject.Provider<PlateInteractor> plateInteractorProvider;
    private final javax.inject.Provider<TripRepository> rideServiceProvider;

    /**
     * Stores the providers without calling them, so constructing the factory creates no
     * dependencies; null providers are not checked here and would fail only when newInteractor
     * calls them.
     */
    public TripOverviewInteractorFactory(
            javax.inject.Provider<RideListInteractor> fareInteractorProvider,
            javax.inject.Provider<LocationInteractor> locationInteractorProvider,
            javax.inject.Provider<ProfileDocumentInteractor> shareRepositoryProvider,
            javax.inject.Provider<RideInteractorImpl> rideInteractorProvider,
            javax.inject.Provider<PermissionGateway> settingsInteractorProvider,
            javax.inject.Provider<TripListInteractor> tripInteractorProvider,
            javax.inject.Provider<PlateInteractor> plateInteractorProvider,
            javax.inject.Provider<TripRepository> rideServiceProvider) {
        this.fareInteractorProvider = fareInteractorProvider;
        this.locationInteractorProvider = locationInteractorProvider;
        this.shareRepositoryProvider = shareRepositoryProvider;
        this.rideInteractorProvider = rideInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.tripInteractorProvider = tripInteractorProvider;
        this.plateInteractorProvider = plateInteractorProvider;
        this.rideServiceProvider = rideServiceProvider;
    }

    /**
     * Static creation route that mirrors the public constructor, taking the same eight providers
     * in the same order.
     */
    public static TripOverviewInteractorFactory create(
            javax.inject.Provider<RideListInteractor> fareInteractorProvider,
            javax.inject.Provider<LocationInteractor> locationInteractorProvider,
            javax.inject.Provider<ProfileDocumentInteractor> shareRepositoryProvider,
            javax.inject.Provider<RideInteractorImpl> rideInteractorProvider,
            javax.inject.Provider<PermissionGateway> settingsInteractorProvider,
            javax.inject.Provider<TripListInteractor> tripInteractorProvider,
            javax.inject.Provider<PlateInteractor> plateInteractorProvider,
            javax.inject.Provider<TripRepository> rideServiceProvider) {
        return new TripOverviewInteractorFactory(fareInteractorProvider, locationInteractorProvider,
                shareRepositoryProvider, rideInteractorProvider, settingsInteractorProvider,
                tripInteractorProvider, plateInteractorProvider, rideServiceProvider);
    }

    /**
     * Provider values are passed in the exact parameter order of TripOverviewInteractor's
     * constructor; all eight types differ, so a misplaced argument fails to compile instead of
     * wiring the wrong dependency.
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

    /**
     * The raw Factory interface forces an Object return; callers that need the concrete type
     * should use newInteractor.
     */
    @Override
    public Object get() {
        return newInteractor();
    }
}
