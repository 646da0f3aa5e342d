package belvario.carpool.ride.share.a.cache;

import belvario.carpool.ride.share.domain.CardSelection;
import belvario.carpool.ride.share.domain.ReadStatus;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.c_2;

/**
 * In-memory store of trips, read statuses, card selections, a trip list and settings; clearAll
 * resets every part.
 */
public class TripCache {

    /**
     * Guarded by lock and reset to DEFAULT by clearAll.
     */
    private TripSettings tripSettings = TripSettings.DEFAULT;
    /**
     * Guards tripSettings only; tripList is guarded by the TripCache instance monitor instead.
     */
    private final Object lock = new Object();
    /**
     * Keyed by each TripRecord's getDuration() (see putTrip), so getTripById and removeTripById
     * must pass that same value.
     */
    private final ConcurrentMap<Long, TripRecord> tripsById = new ConcurrentHashMap<Long, TripRecord>();
    private final ConcurrentMap<String, ReadStatus> namedItems = new ConcurrentHashMap<String, ReadStatus>();
    private final ConcurrentMap<Long, CardSelection> itemsById = new ConcurrentHashMap<Long, CardSelection>();
    private final List<TripRecord> tripList = new ArrayList<TripRecord>();

    public void setTripList(List<TripRecord> list) {
        synchronized (this) {
            tripList.clear();
            tripList.addAll(list);
        }
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a null newsId or items throws
     * NullPointerException.
     */
    public void putItemById(Long newsId, CardSelection items) {
        itemsById.put(newsId, items);
    }

    /**
     * A null name or item throws NullPointerException, since ConcurrentHashMap allows no nulls.
     */
    public void putNamedItem(String name, ReadStatus item) {
        namedItems.put(name, item);
    }

    public c_2<ReadStatus> getNamedItem(String name) {
        ReadStatus result = namedItems.get(name);
        if (result != null) {
            return c_2.bT(result);
        } else {
            return c_2.bAx();
        }
    }

    public c_2<TripRecord> getTripById(long id) {
        // Unlike getNamedItem and getItemById, a missing id is not branched on; the map's null
        // goes straight to c_2.bT.
        return c_2.bT(tripsById.get(id));
    }

    public c_2<CardSelection> getItemById(long id) {
        CardSelection results = itemsById.get(id);
        if (results == null) {
            return c_2.bAx();
        } else {
            return c_2.bT(results);
        }
    }

    public void removeTripById(long newsId) {
        tripsById.remove(newsId);
    }

    public c_2<TripSettings> saveTripSettings(TripSettings settings) {
        synchronized (lock) {
            this.tripSettings = settings;
            return c_2.bT(settings);
        }
    }

    public void putTrip(TripRecord trip) {
        tripsById.put(trip.getDuration(), trip);
    }

    public void removeItemById(Long timeout) {
        itemsById.remove(timeout);
    }

    public rx.a_2 clearAll() {
        return rx.a_2.a(new rx.functions.a_2() {
            @Override
            public void pG() {
                tripsById.clear();
                namedItems.clear();
                itemsById.clear();
                // Same monitors as setTripList/getTripList and the settings methods; the
                // concurrent maps need none.
                synchronized (TripCache.this) {
                    tripList.clear();
                }
                synchronized (lock) {
                    tripSettings = TripSettings.DEFAULT;
                }
            };
        });
    }

    public c_2<TripSettings> getTripSettings() {
        synchronized (lock) {
            return c_2.bT(tripSettings);
        }
    }

    public c_2<List<TripRecord>> getTripList() {
        synchronized (this) {
            return c_2.bT(tripList);
        }
    }

}
