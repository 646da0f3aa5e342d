/*
 * Static setters for the two package-visible fields of RefreshLocationService. Both must be set
 * before refresh() runs, because its location callback uses both fields.
 */
package belvario.carpool.ride.share.services.location;

import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.repository.LocationSource;

/**
 * Writes the location refresh service's injected fields; LocationInjector.inject calls it.
 */
public final class RefreshLocationServiceMembersInjector {
    public static void injectLocationSource(RefreshLocationService instance, LocationSource locationSource) {
        instance.locationSource = locationSource;
    }

    public static void injectRideInteractor(RefreshLocationService instance, RideInteractor rideInteractor) {
        instance.rideInteractor = rideInteractor;
    }
}
