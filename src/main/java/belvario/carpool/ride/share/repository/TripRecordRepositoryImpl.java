package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.TripRecord;

import rx.Completable;
import rx.Observable;

/**
 * TripRecordRepository on top of the app's TripRepository: reads through fetchTrip and stores with
 * saveTrip, so the stored record is what later trip reads see.
 */
public class TripRecordRepositoryImpl implements TripRecordRepository {

    private final TripRepository tripRepository;

    public TripRecordRepositoryImpl(TripRepository tripRepository) {
        this.tripRepository = tripRepository;
    }

    @Override
    public Observable<TripRecord> observeTrip(long tripId) {
        return tripRepository.fetchTrip(tripId);
    }

    @Override
    public Completable storeTrip(TripRecord trip) {
        return tripRepository.saveTrip(trip);
    }
}
