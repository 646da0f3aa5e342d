/*
 * Serves trip data from a remote TripRepository and a local TripListCache, both built from the one
 * ApiServiceProvider. Detail lookups go only to the remote source, while the trip list comes from
 * the cache and is then refreshed from the remote source.
 */
package belvario.carpool.ride.share.data.trip;

import belvario.carpool.ride.share.data.cache.TripListCache;
import belvario.carpool.ride.share.data.remote.TripRepository;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.repository.TripService;

import java.util.List;

import rx.Observable;
import rx.Single;

public class SessionFacade implements TripService {

    private final TripRepository remoteRepository;
    private final TripListCache localRepository;

    public SessionFacade(final ApiServiceProvider provider) {
        this.remoteRepository = new TripRepository(provider);
        this.localRepository = new TripListCache();
    }

    @Override
    public Single<PriceRange> getTripDetail(NewTripRequest input) {
        return remoteRepository.checkCoupon(input);
    }

    /**
     * concat subscribes to the remote call only after the cache stream completes, and an empty
     * cached list is dropped, so a caller may see only the remote list. If replaceTrips fails,
     * andThen ends the stream with that error before the remote list is emitted.
     */
    @Override
    public Observable<List<ServiceItem>> getTrips() {
        // Non-empty cached trips together with the remote trips, which are written to the cache first
        return Observable.concat(localRepository.getTrips().filter(list -> !list.isEmpty()),
                remoteRepository.getCoupons().flatMap(it -> localRepository.replaceTrips(it).andThen(Observable.just(it)))
        );
    }

}
