/*
 * Declares single-value reads of the trip edit flag, the stored trip's search parameters and
 * derived ride flags.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.RideFlags;
import belvario.carpool.ride.share.domain.RideSearchParams;

import rx.Single;

public interface TripStateInteractor {

    Single<Boolean> isEnabled();

    Single<RideSearchParams> watchStatus();

    Single<RideFlags> watchDetails();

}
