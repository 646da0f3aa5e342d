package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.TripPoint;

import java.util.List;

import rx.c_2;

/**
 * Meet points for a location, and the meet point summary for a trip point.
 */
public interface RideMeetPoints {

    c_2<List<MeetPoint>> getMeetPoints(long locationId);

    rx.g<MeetPointConfig> getRideSummary(TripPoint tripPoint);
}
