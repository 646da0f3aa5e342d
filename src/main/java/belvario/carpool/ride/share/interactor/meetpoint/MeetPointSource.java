/*
 * Shared contract for meet point lookups, implemented here by BizMeetPointSource and
 * MeetPointInteractor. Every result comes back as a single-value RxJava stream.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.SearchQuery;

import java.util.List;
import java.util.Queue;

public interface MeetPointSource {

    rx.Single<MeetPoint> findMeetPoint(GeoPoint geoPoint, BoundingBox boundingBox);

    /**
     * MeetPointInteractor polls upcomingTypes in place, so callers should pass a queue they no
     * longer need.
     */
    rx.Single<List<MeetPoint>> findMeetPoints(GeoPoint geoPoint, BoundingBox boundingBox,
                                                float radius, Queue<String> upcomingTypes, int minOptions);

    rx.Single<MeetPoint> getMeetPointById(String id);

    rx.Single<List<MeetPoint>> searchMeetPoints(SearchQuery searchQuery, float radius);
}
