package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.domain.RouteOptions;

import java.util.List;

import rx.g;

/**
 * RideInteractorImpl applies its two schedulers to both results.
 */
public interface RideInteractor {
    rx.a_2 cancelRide(long rideId);

    g<List<RouteOptions>> listRides();
}
