package belvario.carpool.ride.share.a.cache;

import belvario.carpool.ride.share.domain.ServiceItem;

import java.util.ArrayList;
import java.util.List;

import rx.c_2;
import rx.functions.c;

public class TripListCache {

    /**
     * Read and written only inside the callbacks below; getTrips hands this list object itself to
     * c_2.bT, not a copy.
     */
    private final List<ServiceItem> trips = new ArrayList<>();

    /**
     * Replaces the whole contents: an empty newTrips leaves the cache empty, and a null one throws
     * at addAll when doReplace runs.
     */
    public rx.a_2 replaceTrips(final List<ServiceItem> newTrips) {
        return rx.a_2.a(new c() {

            @Override
            public Object call() {
                return doReplace();
            }

            public rx.a_2 doReplace() {
                synchronized (this) {
                    trips.clear();
                    trips.addAll(newTrips);
                    return rx.a_2.bAl();
                }
            }

        });
    }

    public c_2<List<ServiceItem>> getTrips() {
        return c_2.b(new c() {

            @Override
            public Object call() {
                return doGetTrips();
            }

            public c_2<List<ServiceItem>> doGetTrips() {
                synchronized (this) {
                    return c_2.bT(trips);
                }
            }

        });
    }

}
