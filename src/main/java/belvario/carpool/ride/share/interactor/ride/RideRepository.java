package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.domain.RideSearchParams;

import rx.Completable;
import rx.Observable;

/**
 * The car being edited on one screen: a draft kept in the car store under the screen's car id
 * (-1 a new car, -2 the standalone car editor, otherwise the id of the car being edited).
 */
public interface RideRepository {

    /**
     * The draft, then every later save of it.
     */
    Observable<RideSearchParams> getRides();

    /**
     * Same stream as getRides, for screens that only follow the current selection.
     */
    Observable<RideSearchParams> getCurrentRide();

    Completable updateRide(RideSearchParams car);

    Completable saveRide(RideSearchParams car);

    /**
     * Drops the draft, so the next screen under the same id starts empty.
     */
    Completable clearRides();
}
