/*
 * Declares the fare operations on top of the timer interactor: current endpoints, a stream of ride
 * counts, and paged trip records for estimates.
 */
package belvario.carpool.ride.share.interactor.fare;

import belvario.carpool.ride.share.domain.EndpointPair;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.TimerInteractor;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Observable;

public interface FareInteractor extends TimerInteractor {
    Observable<EndpointPair> getCurrentFare();

    Observable<Long> getRideCount();

    Observable<List<TripRecord>> estimateFares(Page page);
}
