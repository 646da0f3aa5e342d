/*
 * Extends the trip points contract with a stream of the current trip record, meet-point
 * configurations for both directions, and a selection call keyed by id.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.TripRecord;

import rx.Observable;
import rx.Single;

public interface CreateTripDataInteractor extends CreateTripPointsInteractor {

  Observable<TripRecord> observeTripStep();

  Single<MeetPointConfig> observeCars();

  Single<MeetPointConfig> observeReturnCars();

  Observable<MeetPointConfig> selectCar(long id);
}
