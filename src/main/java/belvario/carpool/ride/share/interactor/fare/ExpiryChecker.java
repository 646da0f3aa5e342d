package belvario.carpool.ride.share.interactor.fare;

import belvario.carpool.ride.share.domain.ToggleSetting;
import belvario.carpool.ride.share.domain.TripRecord;

import rx.c_2;

/**
 * Derives a ToggleSetting, an on/off flag plus a time, for one trip.
 */
public interface ExpiryChecker {
    c_2<ToggleSetting> checkExpiry(TripRecord ride);
}
