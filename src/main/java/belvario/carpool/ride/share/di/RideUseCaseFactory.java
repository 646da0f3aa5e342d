/*
 * Supplies PermissionFacade instances by combining a LocationPermissionRequester, a
 * LocationMonitor and a LocationSource through AppModule.provideRideUseCase. On each get() it
 * pulls one value from each provider. So when these providers are backed by BookingUseCaseFactory
 * and LocationTrackerFactory, every facade gets a newly built requester and monitor. The static
 * provideRideUseCase does the same with values already in hand, and create() constructs the
 * factory itself.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.interactor.permission.LocationMonitor;
import belvario.carpool.ride.share.interactor.permission.PermissionFacade;
import belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester;
import belvario.carpool.ride.share.repository.LocationSource;

public final class RideUseCaseFactory implements Factory<belvario.carpool.ride.share.interactor.permission.PermissionFacade> {
    private final AppModule module;

    private final javax.inject.Provider<LocationPermissionRequester> bookingUseCaseProvider;

    private final javax.inject.Provider<LocationMonitor> locationTrackerProvider;

    private final javax.inject.Provider<LocationSource> rideRepositoryProvider;

    /**
     * The providers are stored but not called, so a failure in resolving a dependency only shows
     * up at get().
     */
    public RideUseCaseFactory(AppModule module, javax.inject.Provider<LocationPermissionRequester> bookingUseCaseProvider, javax.inject.Provider<LocationMonitor> locationTrackerProvider, javax.inject.Provider<LocationSource> rideRepositoryProvider) {

        this.module = module;
        this.bookingUseCaseProvider = bookingUseCaseProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.rideRepositoryProvider = rideRepositoryProvider;
    }

    @Override
    public PermissionFacade get() {
        return getRideUseCase();
    }

    public static RideUseCaseFactory create(AppModule module, javax.inject.Provider<LocationPermissionRequester> bookingUseCaseProvider, javax.inject.Provider<LocationMonitor> locationTrackerProvider, javax.inject.Provider<LocationSource> rideRepositoryProvider) {
        return new RideUseCaseFactory(module, bookingUseCaseProvider, locationTrackerProvider, rideRepositoryProvider);
    }

    public static belvario.carpool.ride.share.interactor.permission.PermissionFacade provideRideUseCase(AppModule module, LocationPermissionRequester bookingUseCase, LocationMonitor locationTracker, LocationSource rideRepository) {
        // Returns the facade unchanged, or throws a NullPointerException with this message if the
        // module returns null.
        return Preconditions.checkNotNull(module.provideRideUseCase(bookingUseCase, locationTracker, rideRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    public belvario.carpool.ride.share.interactor.permission.PermissionFacade getRideUseCase() {
        // The evaluation order is requester, monitor, then source, which matches the module's
        // parameter list.
        return Preconditions.checkNotNull(module.provideRideUseCase(
                        bookingUseCaseProvider.get(),
                        locationTrackerProvider.get(),
                        rideRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
