/*
 * Saves meet points one at a time or as a collection. It reads them back either by string id or by
 * a query combining position, bounding box, map zoom and text. Reads return one value as a Single,
 * and saves report only completion.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.Collection;
import java.util.List;

import rx.Completable;

public interface MeetPointStore {
    Completable saveMeetPoint(MeetPoint meetPoint);

    Completable saveMeetPoints(Collection<MeetPoint> meetPoints);

    rx.Single<List<MeetPoint>> observeMeetPoints(
            GeoPoint location,
            BoundingBox boundingBox,
            float zoom,
            String query);

    rx.Single<MeetPoint> observeMeetPoint(String meetPointId);
}
