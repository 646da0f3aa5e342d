package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.TripRecord;

import rx.c_2;
import rx.g;

/**
 * Adds trip-step and car selection on top of point editing. Cars and return cars share one result
 * type.
 */
public interface CreateTripDataInteractor extends CreateTripPointsInteractor {

  c_2<TripRecord> observeTripStep();

  g<MeetPointConfig> observeCars();

  g<MeetPointConfig> observeReturnCars();

  c_2<MeetPointConfig> selectCar(long id);
}
