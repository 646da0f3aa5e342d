package belvario.carpool.ride.share.interactor.fare;

import belvario.carpool.ride.share.domain.EndpointPair;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.TimerInteractor;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.c_2;

/**
 * Fare, ride-count and trip-list lookups for the current user, plus whatever TimerInteractor
 * declares.
 */
public interface FareInteractor extends TimerInteractor {
    c_2<EndpointPair> getCurrentFare();

    c_2<Long> getRideCount();

    c_2<List<TripRecord>> estimateFares(Page page);
}
