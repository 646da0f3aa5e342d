/*
 * Puts a local MeetPointStore in front of a remote MeetPointSource. Area searches always go to the
 * remote source and write the results locally before emitting them. Single-point lookups read
 * locally first and fetch remotely only on a miss. Saves write only to the local store. Every
 * write is chained with andThen, so a failed write makes the returned Single fail and the data is
 * not emitted.
 */
package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.pointcache.source.MeetPointSource;
import belvario.carpool.ride.share.pointcache.store.MeetPointStore;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.repository.MeetPointRepository;

import java.util.Collection;
import java.util.List;

/**
 * The implemented interface has the same simple name as the imported store type, so it is written
 * fully qualified.
 */
public class CachedMeetPointRepository<T extends MeetPointSource> implements belvario.carpool.ride.share.repository.MeetPointStore {
    private final MeetPointStore localStore;
    private final T remoteSource;

    public CachedMeetPointRepository(MeetPointStore localStore, T remoteSource) {
        this.localStore = localStore;
        this.remoteSource = remoteSource;
    }

    /**
     * The fetched point is emitted only after put completes, so a subscriber never receives a
     * point whose write to the local store failed.
     */
    private rx.Single<MeetPoint> fetchAndCache(final String id) {
        return this.remoteSource.getPoint(id).flatMap(new rx.functions.Func1() {
            public rx.Single<MeetPoint> onFetched(final MeetPoint meetPoint) {
                return CachedMeetPointRepository.this.localStore.put(meetPoint).andThen(rx.Single.just(meetPoint));
            }

            @Override
            public Object call(Object value) {
                return onFetched((MeetPoint) value);
            }
        });
    }

    @Override
    public rx.Completable saveMeetPoint(MeetPoint point) {
        // Only the local store is written, and the remote source is not updated by either save
        // method.
        return this.localStore.put(point);
    }

    @Override
    public rx.Completable saveMeetPoints(Collection<MeetPoint> points) {
        return this.localStore.putAll(points);
    }

    @Override
    public rx.Single<List<MeetPoint>> observeMeetPoints(GeoPoint location, BoundingBox bounds, float distanceKm, String query) {
        // There is no local read here. Each call queries the remote source and stores the whole
        // list with putAll before passing it on.
        return this.remoteSource.searchPoints(location, bounds, distanceKm, query).flatMap(new rx.functions.Func1() {
            public rx.Single<List<MeetPoint>> fillCache(final List<MeetPoint> meetPoints) {
                return CachedMeetPointRepository.this.localStore.putAll(meetPoints).andThen(rx.Single.just(meetPoints));
            }

            @Override
            public Object call(Object value) {
                return fillCache((List) value);
            }
        });
    }

    @Override
    public rx.Single<MeetPoint> observeMeetPoint(final String id) {
        // Falls back to the remote source when the point is not stored locally
        return this.localStore.get(id).flatMap(new rx.functions.Func1() {
            public rx.Single<MeetPoint> onLocalResult(MeetPoint meetPoint) {
                // A null success value counts as a miss. An error from the local get is not
                // caught, so it reaches the subscriber without any remote attempt.
                if (meetPoint != null) {
                    return rx.Single.just(meetPoint);
                }
                // id is final so that this anonymous class can capture it for the remote fetch.
                return CachedMeetPointRepository.this.fetchAndCache(id);
            }

            @Override
            public Object call(Object value) {
                return onLocalResult((MeetPoint) value);
            }
        });
    }
}
