package belvario.carpool.ride.share.pointcache.store;

import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.a_2;
import rx.c_2;
import rx.functions.c;

public class MeetPointCache {

    private final ConcurrentMap<Long,List<MeetPoint>> pointsById =
            new ConcurrentHashMap<Long, List<MeetPoint>>();

    public c_2<List<MeetPoint>> getPoints(final long id) {
        return c_2.b(new c() {
            @Override
            public c_2<List<MeetPoint>> call() {
                // An unknown id yields an empty list, never null.
                List<MeetPoint> points = pointsById.get(id);
                return c_2.bT(points != null ? points : Collections.<MeetPoint>emptyList());
            }
        });
    }

    public a_2 putPoints(final long id, final List<MeetPoint> points) {
        return a_2.a(new c() {
            @Override
            public a_2 call() {
                // The first list stored for an id wins and later lists for it are ignored. The
                // list is kept as passed, not copied.
                pointsById.putIfAbsent(id, points);
                return a_2.bAl();
            }
        });
    }
}
