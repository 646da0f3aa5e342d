/*
 * In-memory cache of locations keyed by id, plus a single current location. Map operations rely on
 * ConcurrentHashMap alone, while the current location is guarded by lock in both setCurrent and
 * observeCurrent. Nothing is persisted; contents last as long as the instance.
 */
package belvario.carpool.ride.share.data.location.local;

import belvario.carpool.ride.share.domain.Location;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Action0;

public class LocalLocationStore {

    private final Object lock = new Object();
    private final ConcurrentMap<Long, Location> locationsById = new ConcurrentHashMap<>();

    private Location currentLocation;

    public Single<Location> getById(long id) {
        // Reads the map when getById is called, not on subscription, and emits null for an unknown
        // id.
        return Single.just(locationsById.get(id));
    }

    public Completable putLocation(final Location location) {
        // Deferred: the put runs only when the Completable is subscribed, and a later location
        // with the same id replaces the earlier one.
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                locationsById.put(location.getId(), location);
            }
        });
    }

    public void setCurrent(Location l) {
        synchronized (lock) {
            currentLocation = l;
        }
    }

    public Observable<Location> observeCurrent() {
        // Emits the current location if one is set, then completes; with none set, the stream
        // completes empty. onCompleted is called outside the lock.
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(Subscriber<? super Location> subscriber) {
                synchronized (lock) {
                    if (currentLocation != null) {
                        subscriber.onNext(currentLocation);
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    public void putAll(List<Location> locations) {
        // Writes happen immediately; if the list holds the same id twice, the later entry wins.
        for(Location loc : locations) {
            locationsById.put(loc.getId(), loc);
        }
    }

}
