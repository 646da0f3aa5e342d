/*
 * Reactive trip source: getTrips emits service items, and getTripDetail returns a single
 * PriceRange for a NewTripRequest.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceItem;

import java.util.List;

import rx.Observable;

public interface TripService {
    Observable<List<ServiceItem>> getTrips();
    rx.Single<PriceRange> getTripDetail(NewTripRequest details);
}
