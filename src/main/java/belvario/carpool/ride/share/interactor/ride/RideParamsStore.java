/*
 * Declares reading, observing, saving, updating and clearing the stored ride search parameters,
 * each returned as an Rx type.
 */
package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.domain.RideSearchParams;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface RideParamsStore {

  Single<RideSearchParams> getRides();

  Completable clearRides();

  Observable<RideSearchParams> getCurrentRide();

  Completable saveRide(RideSearchParams ride);

  Completable updateRide(RideSearchParams ride);
}
