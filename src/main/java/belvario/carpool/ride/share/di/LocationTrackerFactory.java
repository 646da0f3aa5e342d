/*
 * Supplies LocationMonitor instances for Dagger by forwarding a ServiceConnector, a LocationSource
 * and a GeoPermissionConfig to AppModule.provideLocationTracker. The instance path reads all three
 * values from providers on each get(). The static provideLocationTracker takes values already in
 * hand instead. Both paths reject a null returned by the module.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.interactor.permission.LocationMonitor;
import belvario.carpool.ride.share.repository.LocationSource;
import belvario.carpool.ride.share.services.location.ServiceConnector;
import belvario.carpool.ride.share.services.remoteconfig.GeoPermissionConfig;

public final class LocationTrackerFactory implements Factory<LocationMonitor> {
    private final AppModule module;

    private final javax.inject.Provider<ServiceConnector> locationServiceProvider;

    private final javax.inject.Provider<LocationSource> rideRepositoryProvider;

    private final javax.inject.Provider<GeoPermissionConfig> remoteConfigProvider;

    /**
     * Keeps the providers unresolved, so a provider that throws only does so once get() is called.
     */
    public LocationTrackerFactory(AppModule module, javax.inject.Provider<ServiceConnector> locationServiceProvider, javax.inject.Provider<LocationSource> rideRepositoryProvider, javax.inject.Provider<GeoPermissionConfig> remoteConfigProvider) {

        this.module = module;
        this.locationServiceProvider = locationServiceProvider;
        this.rideRepositoryProvider = rideRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public LocationMonitor get() {
        return getLocationTracker();
    }

    public static LocationMonitor provideLocationTracker(AppModule module, ServiceConnector runnerService, LocationSource locationSource, GeoPermissionConfig remoteConfig) {
        // checkNotNull returns the monitor unchanged, or throws a NullPointerException with this
        // message on null.
        return Preconditions.checkNotNull(module.provideLocationTracker(runnerService, locationSource, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationTrackerFactory create(AppModule module, javax.inject.Provider<ServiceConnector> locationServiceProvider, javax.inject.Provider<LocationSource> rideRepositoryProvider, javax.inject.Provider<GeoPermissionConfig> remoteConfigProvider) {
        return new LocationTrackerFactory(module, locationServiceProvider, rideRepositoryProvider, remoteConfigProvider);
    }

    public LocationMonitor getLocationTracker() {
        // The providers are read left to right (connector, source, then config), and each call
        // builds a new LocationMonitor through the module.
        return Preconditions.checkNotNull(module.provideLocationTracker(
                        locationServiceProvider.get(),
                        rideRepositoryProvider.get(),
                        remoteConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
