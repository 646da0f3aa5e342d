/*
 * Declares one operation: store a trip record and update the meet point tied to one of its
 * locations.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TripRecord;

import rx.Completable;

public interface MeetPointInteractor {

    Completable updateMeetPoint(TripRecord tripRecord, long pointId, MeetPoint meetPoint);
}
