/*
 * Builds CreateTripPointsInteractorImpl instances for dependency injection. It keeps one Provider
 * for each constructor dependency. On every get() or createInteractor() call it asks each provider
 * for an instance and passes the four to the public constructor. Nothing is cached, so every call
 * returns a new interactor.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.util.DateTimeCombiner;

import javax.inject.Provider;

public final class CreateTripPointsInteractorFactory implements dagger.internal.Factory {
    /**
     * The field names do not match the types they hold. Go by each Provider's type parameter when
     * wiring or reordering them.
     */
    private final Provider<LocationRepository> routeRepositoryProvider;
    private final Provider<RouteRepository> tripDraftStoreProvider;
    private final Provider<DateTimeCombiner> routeCalculatorProvider;
    private final Provider<LocationInteractor> locationRepositoryProvider;

    public CreateTripPointsInteractorFactory(
            Provider<LocationRepository> routeRepositoryProvider,
            Provider<RouteRepository> tripDraftStoreProvider,
            Provider<DateTimeCombiner> routeCalculatorProvider,
            Provider<LocationInteractor> locationRepositoryProvider) {
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.tripDraftStoreProvider = tripDraftStoreProvider;
        this.routeCalculatorProvider = routeCalculatorProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor. It takes the providers in the same order and only
     * wraps them.
     */
    public static CreateTripPointsInteractorFactory create(
            Provider<LocationRepository> routeRepositoryProvider,
            Provider<RouteRepository> tripDraftStoreProvider,
            Provider<DateTimeCombiner> routeCalculatorProvider,
            Provider<LocationInteractor> locationRepositoryProvider) {
        return new CreateTripPointsInteractorFactory(
                routeRepositoryProvider, tripDraftStoreProvider, routeCalculatorProvider, locationRepositoryProvider);
    }

    /**
     * The arguments follow the public constructor's parameter order: LocationRepository,
     * RouteRepository, DateTimeCombiner, LocationInteractor. Each call pulls fresh values from all
     * four providers.
     */
    public CreateTripPointsInteractorImpl createInteractor() {
        return new CreateTripPointsInteractorImpl(
                routeRepositoryProvider.get(),
                tripDraftStoreProvider.get(),
                routeCalculatorProvider.get(),
                locationRepositoryProvider.get());
    }

    /**
     * The raw Factory type makes this return Object. Callers that need the typed interactor can
     * call createInteractor() directly.
     */
    @Override
    public Object get() {
        return createInteractor();
    }
}
