/*
 * Contract for loading the meet points of a stored location and for building a meet point
 * configuration for one trip point.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.TripPoint;

import java.util.List;

import rx.Observable;

public interface RideMeetPoints {

    Observable<List<MeetPoint>> getMeetPoints(long locationId);

    rx.Single<MeetPointConfig> getRideSummary(TripPoint tripPoint);
}
