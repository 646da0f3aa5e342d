package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRoute2;

import rx.Completable;
import rx.Observable;

/**
 * Saves and reads a single trip offer and route. clearRoutes reports only completion or error.
 */
public interface RouteRepository {
    Observable<TripOffer> saveTripOffer(TripOffer tripOffer);
    Observable<TripRoute2> saveTripRoute(TripRoute2 newRoute);
    Observable<TripOffer> createOfferFromRoute(TripRoute2 newRoute);
    Observable<TripRoute2> getTripRoute();
    Observable<TripOffer>  getTripOffer();

    Completable clearRoutes();
}
