/*
 * Keeps lists of meet points in memory, keyed by a numeric id, and exposes reads and writes as
 * deferred Rx streams so the map is touched only on subscription. The map is concurrent, so
 * subscriptions on different threads may read and write it at the same time.
 */
package belvario.carpool.ride.share.pointcache.store;

import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Completable;
import rx.Observable;
import rx.functions.Func0;

public class MeetPointCache {

    private final ConcurrentMap<Long,List<MeetPoint>> pointsById =
            new ConcurrentHashMap<Long, List<MeetPoint>>();

    public Observable<List<MeetPoint>> getPoints(final long id) {
        return Observable.defer(new Func0() {
            @Override
            public Observable<List<MeetPoint>> call() {
                List<MeetPoint> points = pointsById.get(id);
                // An id that was never stored emits an empty list rather than null or an error.
                return Observable.just(points != null ? points : Collections.<MeetPoint>emptyList());
            }
        });
    }

    public Completable putPoints(final long id, final List<MeetPoint> points) {
        return Completable.defer(new Func0() {
            @Override
            public Completable call() {
                // putIfAbsent keeps the first list stored for an id and ignores later puts;
                // nothing here removes entries, so that first list stays.
                pointsById.putIfAbsent(id, points);
                return Completable.complete();
            }
        });
    }
}
