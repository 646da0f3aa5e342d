/*
 * Keeps one screen's ride draft in the settings repository under a car id fixed at construction;
 * the two reads return that id's stream, update and save make the same write, and clear deletes
 * the entry.
 */
package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.repository.SettingsRepository;

import rx.Completable;
import rx.Observable;

/**
 * Keeps the draft in the in-memory car store under a fixed car id.
 */
public class RideRepositoryImpl implements RideRepository {

    private final SettingsRepository carStore;
    /**
     * Every call uses this key, so instances built with the same id share one draft.
     */
    private final long carId;

    public RideRepositoryImpl(SettingsRepository carStore, long carId) {
        this.carStore = carStore;
        this.carId = carId;
    }

    @Override
    public Observable<RideSearchParams> getRides() {
        return carStore.getRideSearchParams(carId);
    }

    @Override
    public Observable<RideSearchParams> getCurrentRide() {
        return carStore.getRideSearchParams(carId);
    }

    @Override
    public Completable updateRide(RideSearchParams car) {
        // Same write as saveRide; the two methods do not differ here.
        return carStore.saveRideSearchParams(carId, car);
    }

    @Override
    public Completable saveRide(RideSearchParams car) {
        return carStore.saveRideSearchParams(carId, car);
    }

    @Override
    public Completable clearRides() {
        return carStore.deleteRideSearchParams(carId);
    }
}
