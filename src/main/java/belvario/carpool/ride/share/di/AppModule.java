/*
 * Holds the construction methods for the location and permission objects. Each method takes its
 * collaborators as arguments and returns the result, while the factory classes in this package
 * fetch those arguments from providers and null-check what comes back. The objects chain together:
 * the requester and the monitor feed PermissionFacade, which in turn feeds LocationInteractor. A
 * factory for a later object therefore needs providers for the earlier ones.
 */
package belvario.carpool.ride.share.di;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.LocationMonitor;
import belvario.carpool.ride.share.interactor.permission.PermissionFacade;
import belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.LocationSource;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.location.LocationGate;
import belvario.carpool.ride.share.services.location.ServiceConnector;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;
import belvario.carpool.ride.share.services.remoteconfig.GeoPermissionConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.util.ServiceLocator;

public class AppModule {


    /**
     * Builds a new PermissionFacade on every call, passing the three arguments to its constructor
     * unchanged.
     */
    PermissionFacade provideRideUseCase(LocationPermissionRequester bookingUseCase, LocationMonitor locationMonitor, LocationSource locationSource) {
        return new PermissionFacade(bookingUseCase, locationMonitor, locationSource);
    }

    LocationMonitor provideLocationTracker(ServiceConnector runnerService, LocationSource locationSource, GeoPermissionConfig remoteConfig) {
        return new LocationMonitor(runnerService, locationSource, remoteConfig);
    }

    LocationInteractor provideSummaryUseCase(LocationRepository trackerRepository, PermissionFacade rideUseCase) {
        return new LocationInteractor(trackerRepository, rideUseCase);
    }

    LocationPermissionRequester provideBookingUseCase(PermissionChecker bookingService, LocationGate locationSource, PreferenceStore bookingRepository) {
        return new LocationPermissionRequester(bookingService, locationSource, bookingRepository);
    }


    GeoPermissionConfig provideRemoteConfig(BelvaRioApplication app) {
        // Looks up the RemoteConfig service registered for the application and returns its app
        // config. Nothing is constructed here, so whether calls share one instance depends on
        // RemoteConfig.
        return ServiceLocator.from(app).get(RemoteConfig.class).getAppConfig();
    }
}
