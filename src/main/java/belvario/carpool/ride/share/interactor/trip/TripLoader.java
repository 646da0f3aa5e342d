package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.TripRecord;

import rx.Observable;

/**
 * Loads a trip by id: the cached record first when there is one, then the server's. TripRepository
 * (TripRepositoryImpl) provides it.
 */
public interface TripLoader {

    Observable<TripRecord> observeTrip(long tripId);
}
