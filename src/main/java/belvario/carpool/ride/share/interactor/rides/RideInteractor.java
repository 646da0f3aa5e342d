/*
 * Contract for cancelling one search subscription by id and for listing all current ones.
 */
package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.domain.RouteOptions;

import java.util.List;

import rx.Single;

public interface RideInteractor {
    rx.Completable cancelRide(long rideId);

    Single<List<RouteOptions>> listRides();
}
