/*
 * Streams the list of meet points for one order id.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.List;

import rx.Observable;

public interface MeetPointRepository {
    Observable<List<MeetPoint>> getMeetPoints(long orderId);
}
