/*
 * Keeps in-memory trips, card selections, read statuses, a trip list and the current settings, and
 * hands them out as RxJava 1 observables. The three maps are concurrent and used without locks.
 * The trip list is guarded by the instance monitor and the settings by the private lock object, so
 * each must be touched only under its own lock. Reads take their value when called, not when
 * subscribed, and clearAll resets every store only once its Completable is subscribed.
 */
package belvario.carpool.ride.share.data.cache;

import belvario.carpool.ride.share.domain.CardSelection;
import belvario.carpool.ride.share.domain.ReadStatus;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Observable;

public class TripCache {

    private TripSettings tripSettings = TripSettings.DEFAULT;
    /**
     * Guards tripSettings only, while tripList uses the instance monitor, so settings and list
     * updates never wait on each other.
     */
    private final Object lock = new Object();
    private final ConcurrentMap<Long, TripRecord> tripsById = new ConcurrentHashMap<Long, TripRecord>();
    private final ConcurrentMap<String, ReadStatus> namedItems = new ConcurrentHashMap<String, ReadStatus>();
    private final ConcurrentMap<Long, CardSelection> itemsById = new ConcurrentHashMap<Long, CardSelection>();
    /**
     * A plain ArrayList, so every access sits in a synchronized (this) block, and readers get a
     * copy.
     */
    private final List<TripRecord> tripList = new ArrayList<TripRecord>();

    public void setTripList(List<TripRecord> list) {
        synchronized (this) {
            tripList.clear();
            tripList.addAll(list);
        }
    }

    public void putItemById(Long newsId, CardSelection items) {
        itemsById.put(newsId, items);
    }

    public void putNamedItem(String name, ReadStatus item) {
        namedItems.put(name, item);
    }

    public Observable<ReadStatus> getNamedItem(String name) {
        ReadStatus result = namedItems.get(name);
        if (result != null) {
            return Observable.just(result);
        } else {
            return Observable.empty();
        }
    }

    public Observable<TripRecord> getTripById(long id) {
        // Unlike getNamedItem and getItemById, a missing id is not branched on; the map's null
        // goes straight to Observable.just.
        return Observable.just(tripsById.get(id));
    }

    public Observable<CardSelection> getItemById(long id) {
        CardSelection results = itemsById.get(id);
        if (results == null) {
            return Observable.empty();
        } else {
            return Observable.just(results);
        }
    }

    public void removeTripById(long newsId) {
        tripsById.remove(newsId);
    }

    /**
     * The field changes when this method is called, not when the returned Observable is
     * subscribed.
     */
    public Observable<TripSettings> saveTripSettings(TripSettings settings) {
        synchronized (lock) {
            this.tripSettings = settings;
            return Observable.just(settings);
        }
    }

    public void putTrip(TripRecord trip) {
        // Trips are keyed by getDuration, so getTripById and removeTripById find a trip only when
        // given that value.
        tripsById.put(trip.getDuration(), trip);
    }

    public void removeItemById(Long timeout) {
        itemsById.remove(timeout);
    }

    /**
     * Nothing is cleared until the Completable is subscribed, and each subscription clears again;
     * the steps are not atomic as a group, so a concurrent put can land between them and survive.
     */
    public rx.Completable clearAll() {
        return rx.Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                tripsById.clear();
                namedItems.clear();
                itemsById.clear();
                synchronized (TripCache.this) {
                    tripList.clear();
                }
                synchronized (lock) {
                    tripSettings = TripSettings.DEFAULT;
                }
            };
        });
    }

    public Observable<TripSettings> getTripSettings() {
        synchronized (lock) {
            return Observable.just(tripSettings);
        }
    }

    public Observable<List<TripRecord>> getTripList() {
        synchronized (this) {
            // Copying under the lock keeps a later setTripList or clearAll from changing a list
            // that a subscriber already holds.
            return Observable.just((List<TripRecord>) new ArrayList<TripRecord>(tripList));
        }
    }

}
