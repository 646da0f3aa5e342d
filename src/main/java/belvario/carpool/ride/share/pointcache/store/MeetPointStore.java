package belvario.carpool.ride.share.pointcache.store;

import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.a_2;
import rx.functions.c;
import rx.g;

/**
 * Points are keyed by title; a null title throws, because the map rejects null keys.
 */
public class MeetPointStore {

    private final ConcurrentMap<String, MeetPoint> points = new ConcurrentHashMap<>();

    public a_2 put(MeetPoint point) {
        points.put(point.getTitle(), point);
        return a_2.bAl();
    }

    /**
     * Unlike put, this keeps the point already stored under a title, and it writes only when call
     * runs.
     */
    public a_2 putAll(final Collection<MeetPoint> points) {
        return a_2.a(new c() {
            @Override
            public a_2 call() {
                for (MeetPoint point: points) {
                    MeetPointStore.this.points.putIfAbsent(point.getTitle(), point);
                }
                return a_2.bAl();
            }
        });
    }

    public g<MeetPoint> get(String title) {
        return g.bV(points.get(title));
    }
}
