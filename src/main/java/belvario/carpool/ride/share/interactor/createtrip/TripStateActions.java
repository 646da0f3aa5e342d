/*
 * Declares reading and setting a default-state flag, the editability check and saving.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface TripStateActions {

  Observable<Boolean> observeIsDefault();

  Single<Boolean> observeEnabled();

  Completable setStateFlag(boolean isDefault);

  Completable saveTrip();
}
