/*
 * Contract for point sources: search for points near a centre using bounds, distance and a query,
 * or fetch one point, each as a single asynchronous result.
 */
package belvario.carpool.ride.share.pointcache.source;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.List;

import rx.Single;

public interface MeetPointSource {

    Single<List<MeetPoint>> searchPoints(GeoPoint center, BoundingBox bounds, float distance, String query);

    /**
     * Both shown implementations treat the argument as a place id, which their mappers also store
     * as the title.
     */
    Single<MeetPoint> getPoint(String title);
}
