package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.TripRecord;

import rx.Completable;
import rx.Observable;

/**
 * Reads a trip record and stores a changed copy of it, for flows that patch one field of a known
 * trip (such as the payment summary after a booking).
 */
public interface TripRecordRepository {

    Observable<TripRecord> observeTrip(long tripId);

    Completable storeTrip(TripRecord trip);
}
