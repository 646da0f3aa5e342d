/*
 * An in-memory map of meet points keyed by title, shared by every caller that holds the same store
 * instance.
 */
package belvario.carpool.ride.share.pointcache.store;

import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Completable;
import rx.functions.Func0;
import rx.Single;

public class MeetPointStore {

    private final ConcurrentMap<String, MeetPoint> points = new ConcurrentHashMap<>();

    public Completable put(MeetPoint point) {
        // Runs when called, not on subscription, and replaces any point already stored under the
        // same title.
        points.put(point.getTitle(), point);
        return Completable.complete();
    }

    public Completable putAll(final Collection<MeetPoint> points) {
        return Completable.defer(new Func0() {
            @Override
            public Completable call() {
                for (MeetPoint point: points) {
                    // Unlike put, this runs only on subscription and keeps an existing point for a
                    // title instead of replacing it.
                    MeetPointStore.this.points.putIfAbsent(point.getTitle(), point);
                }
                return Completable.complete();
            }
        });
    }

    public Single<MeetPoint> get(String title) {
        // The lookup happens when get is called, and an unknown title passes null to Single.just.
        return Single.just(points.get(title));
    }
}
