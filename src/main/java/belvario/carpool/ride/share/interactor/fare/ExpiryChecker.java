/*
 * Declares one asynchronous check that turns a trip record into a toggle setting emitted by an
 * observable.
 */
package belvario.carpool.ride.share.interactor.fare;

import belvario.carpool.ride.share.domain.ToggleSetting;
import belvario.carpool.ride.share.domain.TripRecord;

import rx.Observable;

public interface ExpiryChecker {
    Observable<ToggleSetting> checkExpiry(TripRecord ride);
}
