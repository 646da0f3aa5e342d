package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.domain.RideSearchParams;

import rx.a_2;
import rx.c_2;
import rx.g;

/**
 * Ride search parameters kept for one user: read, observe, save, update and clear.
 */
public interface RideParamsStore {

  g<RideSearchParams> getRides();

  a_2 clearRides();

  c_2<RideSearchParams> getCurrentRide();

  a_2 saveRide(RideSearchParams ride);

  a_2 updateRide(RideSearchParams ride);
}
