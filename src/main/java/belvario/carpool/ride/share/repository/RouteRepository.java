/*
 * Draft route and trip offer contract: saves each and streams it back, builds an offer from a
 * route, and clears through clearRoutes, which reports only completion.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPointsData;

import rx.Completable;
import rx.Observable;

public interface RouteRepository {
    Observable<TripOffer> saveTripOffer(TripOffer tripOffer);
    Observable<TripPointsData> saveTripRoute(TripPointsData newRoute);
    Observable<TripOffer> createOfferFromRoute(TripPointsData newRoute);
    Observable<TripPointsData> getTripRoute();
    Observable<TripOffer>  getTripOffer();

    Completable clearRoutes();
}
