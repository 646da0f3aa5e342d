/*
 * Declares saving, an editability check and deletion by timestamp as reactive operations.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import rx.Completable;
import rx.Single;

public interface TripActions {

  Completable saveTrip();

  Single<Boolean> observeEnabled();

  Completable deleteTrip(long timeStamp);
}
