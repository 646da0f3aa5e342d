/*
 * Loads one page of trips between two long keys from TripRepository, doing the load on
 * Schedulers.io() and delivering results on the Android main thread.
 */
package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.TripRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RideListInteractor {

  private final TripRepository rideService;

  public RideListInteractor(TripRepository rideService) {
    this.rideService = rideService;
  }

  public Observable<TripBatch> fetchRides(long origin, long destination, long after, Page page) {
    // Long.MIN_VALUE stands for "no lower bound"
    Long afterVal = after != Long.MIN_VALUE ? after : null;
    // The literal "time" and a null are fixed fourth and fifth arguments; after = 1500 passes
    // 1500, while Long.MIN_VALUE passes null.
    return rideService
        .loadTripBatchPage(origin, destination, afterVal, "time", null, page)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());
  }
}
