package belvario.carpool.ride.share.services.location;

import belvario.carpool.ride.share.repository.LocationSource;

/**
 * Writes the location refresh service's injected field; LocationInjector.inject calls it.
 */
public final class RefreshLocationServiceMembersInjector {
    public static void injectLocationSource(RefreshLocationService instance, LocationSource locationSource) {
        instance.locationSource = locationSource;
    }
}
