package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.List;

import rx.c_2;

public interface MeetPointRepository {
    /**
     * Looks up meet points by order id.
     */
    c_2<List<MeetPoint>> getMeetPoints(long orderId);
}
