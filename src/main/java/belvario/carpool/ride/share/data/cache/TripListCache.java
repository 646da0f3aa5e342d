/*
 * Holds a replaceable list of service items, and both reads and writes run lazily, at
 * subscription, under the instance monitor.
 */
package belvario.carpool.ride.share.data.cache;

import belvario.carpool.ride.share.domain.ServiceItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

public class TripListCache {

    /**
     * Read and written only inside the callbacks below; getTrips hands a copy of this list to
     * Observable.just, not the list object itself.
     */
    private final List<ServiceItem> trips = new ArrayList<>();

    public rx.Completable replaceTrips(final List<ServiceItem> newTrips) {
        // Because of defer, the list is replaced on each subscription rather than on this call, so
        // an unsubscribed Completable changes nothing.
        return rx.Completable.defer(new Func0() {

            @Override
            public Object call() {
                return doReplace();
            }

            public rx.Completable doReplace() {
                synchronized (TripListCache.this) {
                    // Clear and addAll share one lock, so getTrips never copies a half-replaced
                    // list.
                    trips.clear();
                    trips.addAll(newTrips);
                    return rx.Completable.complete();
                }
            }

        });
    }

    public Observable<List<ServiceItem>> getTrips() {
        // The raw Func0 returns Object; call only forwards to the typed helper, and defer
        // subscribes to the Observable it returns.
        return Observable.defer(new Func0() {

            @Override
            public Object call() {
                return doGetTrips();
            }

            public Observable<List<ServiceItem>> doGetTrips() {
                synchronized (TripListCache.this) {
                    List<ServiceItem> copy = new ArrayList<>(trips);
                    return Observable.just(copy);
                }
            }

        });
    }

}
