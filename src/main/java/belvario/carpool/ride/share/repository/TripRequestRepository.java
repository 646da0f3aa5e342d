/*
 * Holds one trip request: save a TripRecord, cancel by a boxed Long id, and read the record or its
 * id back as a Single.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.TripRecord;

import rx.Completable;

public interface TripRequestRepository {
    Completable saveTripRequest(TripRecord tripRecord);

    Completable cancelTripRequest(Long tripRequestId);

    rx.Single<TripRecord> observeTripRequest();

    rx.Single<Long> observeTripRequestId();
}
