/*
 * Turns seven injected providers into ActiveTripInteractor instances on demand. The static create
 * method or the constructor stores the providers, and get() hands off to createBean, which reads
 * each provider once and feeds the values straight into the interactor constructor. The factory
 * keeps no built instance of its own, so any sharing of repositories between two results comes
 * only from what the providers return.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.TripRequestRepository;
import belvario.carpool.ride.share.util.DateTimeCombiner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() asks all seven providers and builds a new ActiveTripInteractor. The
 * location repository, route repository, date-time combiner and location interactor go on to the
 * parent class.
 */
public final class ActiveTripInteractorFactory implements Factory {
    /**
     * Each provider is read only in createBean, with one get() per provider on every call.
     */
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<TripRequestRepository> tripRequestRepositoryProvider;
    private final Provider<RouteRepository> routeRepositoryProvider;
    private final Provider<TripRepository> tripRepositoryProvider;
    private final Provider<DateTimeCombiner> dateTimeCombinerProvider;
    private final Provider<LocationInteractor> locationInteractorProvider;
    private final Provider<RideMeetPoints> rideMeetPointsProvider;

    /**
     * There are no null checks here, so a null provider only shows up as a NullPointerException
     * when createBean calls get() on it.
     */
    public ActiveTripInteractorFactory(Provider<LocationRepository> locationRepositoryProvider, Provider<TripRequestRepository> tripRequestRepositoryProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<TripRepository> tripRepositoryProvider, Provider<DateTimeCombiner> dateTimeCombinerProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<RideMeetPoints> rideMeetPointsProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.tripRequestRepositoryProvider = tripRequestRepositoryProvider;
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.dateTimeCombinerProvider = dateTimeCombinerProvider;
        this.locationInteractorProvider = locationInteractorProvider;
        this.rideMeetPointsProvider = rideMeetPointsProvider;
    }

    /**
     * Gives the same result as calling the constructor directly, with the same argument order.
     */
    public static ActiveTripInteractorFactory create(Provider<LocationRepository> locationRepositoryProvider, Provider<TripRequestRepository> tripRequestRepositoryProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<TripRepository> tripRepositoryProvider, Provider<DateTimeCombiner> dateTimeCombinerProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<RideMeetPoints> rideMeetPointsProvider) {
        return new ActiveTripInteractorFactory(locationRepositoryProvider, tripRequestRepositoryProvider, routeRepositoryProvider, tripRepositoryProvider, dateTimeCombinerProvider, locationInteractorProvider, rideMeetPointsProvider);
    }

    /**
     * Java evaluates arguments left to right, so locationRepositoryProvider is asked first and
     * rideMeetPointsProvider last. If one get() throws, the providers after it are not asked and
     * no interactor is built.
     */
    public ActiveTripInteractor createBean() {
        return new ActiveTripInteractor(this.locationRepositoryProvider.get(), this.tripRequestRepositoryProvider.get(), this.routeRepositoryProvider.get(), this.tripRepositoryProvider.get(), this.dateTimeCombinerProvider.get(), this.locationInteractorProvider.get(), this.rideMeetPointsProvider.get());
    }

    /**
     * Factory is implemented as a raw type, so get() returns Object and callers need a cast;
     * createBean gives the typed result.
     */
    @Override
    public Object get() {
        return createBean();
    }
}
