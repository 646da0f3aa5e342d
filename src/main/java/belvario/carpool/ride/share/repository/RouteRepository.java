package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRoute2;

import rx.Completable;
import rx.c_2;

/**
 * Saves and reads a single trip offer and route. clearRoutes reports only completion or error.
 */
public interface RouteRepository {
    c_2<TripOffer> saveTripOffer(TripOffer tripOffer);
    c_2<TripRoute2> saveTripRoute(TripRoute2 newRoute);
    c_2<TripOffer> createOfferFromRoute(TripRoute2 newRoute);
    c_2<TripRoute2> getTripRoute();
    c_2<TripOffer>  getTripOffer();

    Completable clearRoutes();
}
