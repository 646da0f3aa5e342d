/*
 * Adapts AppModule.provideBookingUseCase to Dagger's Factory interface so that a
 * LocationPermissionRequester can be produced on demand. The instance form holds one provider per
 * dependency. On each get() it pulls a value from each provider, hands them to the module and
 * rejects a null result. The static provideBookingUseCase applies the same check for callers that
 * already hold the three dependencies, and create() is the way to construct the factory.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.location.LocationGate;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;

public final class BookingUseCaseFactory implements Factory<belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester> {
    private final AppModule module;

    private final javax.inject.Provider<PermissionChecker> bookingServiceProvider;

    private final javax.inject.Provider<LocationGate> locationSourceProvider;

    private final javax.inject.Provider<PreferenceStore> bookingRepositoryProvider;

    /**
     * Stores the module and the providers without calling them, so no dependency is resolved until
     * get() runs.
     */
    public BookingUseCaseFactory(AppModule module, javax.inject.Provider<PermissionChecker> bookingServiceProvider, javax.inject.Provider<LocationGate> locationSourceProvider, javax.inject.Provider<PreferenceStore> bookingRepositoryProvider) {

        this.module = module;
        this.bookingServiceProvider = bookingServiceProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    @Override
    public LocationPermissionRequester get() {
        return getBookingUseCase();
    }

    public static LocationPermissionRequester provideBookingUseCase(AppModule module, PermissionChecker bookingService, LocationGate locationSource, PreferenceStore bookingRepository) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null; otherwise it returns the requester as built.
        return Preconditions.checkNotNull(module.provideBookingUseCase(bookingService, locationSource, bookingRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BookingUseCaseFactory create(AppModule module, javax.inject.Provider<PermissionChecker> bookingServiceProvider, javax.inject.Provider<LocationGate> locationSourceProvider, javax.inject.Provider<PreferenceStore> bookingRepositoryProvider) {
        return new BookingUseCaseFactory(module, bookingServiceProvider, locationSourceProvider, bookingRepositoryProvider);
    }

    public belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester getBookingUseCase() {
        // Java evaluates these arguments left to right, so the providers are called as
        // PermissionChecker, then LocationGate, then PreferenceStore.
        return Preconditions.checkNotNull(module.provideBookingUseCase(
                        bookingServiceProvider.get(),
                        locationSourceProvider.get(),
                        bookingRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
