/*
 * Declares the check that grades a request count against a booking limit.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.TripBookWarning;

import rx.Single;

public interface TripBookWarningInteractor {

    Single<TripBookWarning> checkTripBookWarning(int nRequests, int limit);
}
