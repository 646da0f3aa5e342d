/*
 * Supplies LocationInteractor instances by passing a LocationRepository and a PermissionFacade to
 * AppModule.provideSummaryUseCase, which builds a new interactor on every call. It sits at the end
 * of the chain. Its PermissionFacade provider may itself resolve a requester, a monitor and a
 * source, so one get() here can trigger several constructions beneath it.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionFacade;
import belvario.carpool.ride.share.repository.LocationRepository;

public final class SummaryUseCaseFactory implements Factory<belvario.carpool.ride.share.interactor.location.LocationInteractor> {
    private final AppModule module;

    private final javax.inject.Provider<LocationRepository> summaryRepositoryProvider;

    private final javax.inject.Provider<PermissionFacade> rideUseCaseProvider;

    /**
     * Only stores the references; resolution is deferred until get() is called.
     */
    public SummaryUseCaseFactory(AppModule module, javax.inject.Provider<LocationRepository> summaryRepositoryProvider, javax.inject.Provider<PermissionFacade> rideUseCaseProvider) {

        this.module = module;
        this.summaryRepositoryProvider = summaryRepositoryProvider;
        this.rideUseCaseProvider = rideUseCaseProvider;
    }

    @Override
    public LocationInteractor get() {
        return getSummaryUseCase();
    }

    public static LocationInteractor provideSummaryUseCase(AppModule module, LocationRepository trackerRepository, PermissionFacade rideUseCase) {
        // A null from the module becomes a NullPointerException with this message; otherwise the
        // interactor is returned as built.
        return Preconditions.checkNotNull(module.provideSummaryUseCase(trackerRepository, rideUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SummaryUseCaseFactory create(AppModule module, javax.inject.Provider<LocationRepository> summaryRepositoryProvider, javax.inject.Provider<PermissionFacade> rideUseCaseProvider) {
        return new SummaryUseCaseFactory(module, summaryRepositoryProvider, rideUseCaseProvider);
    }

    public belvario.carpool.ride.share.interactor.location.LocationInteractor getSummaryUseCase() {
        // The repository is resolved before the facade on every call.
        return Preconditions.checkNotNull(module.provideSummaryUseCase(
                        summaryRepositoryProvider.get(),
                        rideUseCaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
