/*
 * Wraps repository writes as Completables that subscribe on the io scheduler and deliver their
 * result on the Android main thread. Each method forwards to one OrderRepository call. Before that
 * call, saveTrips stamps every attribute set with the current experiment id from ExperimentConfig.
 * The repository work runs only once the Completable is subscribed, but the stamping in saveTrips
 * happens as soon as the method is called.
 */
package belvario.carpool.ride.share.interactor.tracking;

import belvario.carpool.ride.share.domain.IntAttributes;
import belvario.carpool.ride.share.domain.StringAttributes;
import belvario.carpool.ride.share.repository.OrderRepository;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RideInteractor {

    private final OrderRepository tripRepository;
    private final ExperimentConfig remoteConfig;

    public RideInteractor(OrderRepository tripRepository,
                          ExperimentConfig remoteConfig) {
        this.tripRepository = tripRepository;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Arguments pass through unchanged, in the same order, to OrderRepository.createOrder.
     */
    public Completable searchTrips(double from, double to, float lat, long lon) {
        return tripRepository.createOrder(from, to, lat, lon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the one attribute set in a single-element list, so the repository always gets a list
     * of size one.
     */
    public Completable saveTrip(IntAttributes tripAttributes) {
        return tripRepository.saveIntAttributes(Collections.singletonList(tripAttributes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable saveTrips(StringAttributes... tripAttributes) {
        // Arrays.asList is backed by the varargs array. With no arguments the list is empty, and
        // an empty list is passed on to be saved.
        List<StringAttributes> stringAttributes = Arrays.asList(tripAttributes);
        // Read once before the loop, so every attribute set gets the same id.
        final String experimentId = remoteConfig.getExperimentId();
        for (StringAttributes attributes : stringAttributes) {
            // Writes into the caller's own attribute maps and overwrites any earlier
            // "experiment_id" entry. This happens now, even if the returned Completable is never
            // subscribed.
            attributes.getAttributes().put("experiment_id", experimentId);
        }
        return tripRepository.saveStringAttributes(stringAttributes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable loadPendingTrips() {
        // This clears the repository's orders; it does not load anything.
        return tripRepository.clearOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
