/*
 * Declares share title, message and link streams for a trip, plus a check of whether a trip record
 * may be started.
 */
package belvario.carpool.ride.share.interactor.sharing2;

import belvario.carpool.ride.share.domain.TripRecord;

import rx.Observable;
import rx.Single;

public interface TripConfigInteractor {

    Observable<String> getShareTitle();

    Observable<String> getShareMessage();

    Observable<String> getShareLink();

    Single<Boolean> canStartTrip(TripRecord record);

}
