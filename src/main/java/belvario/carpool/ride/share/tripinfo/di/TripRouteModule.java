/*
 * Supplies a NamedComponent labelled "TripRouteFragment", created again on each call.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.ui.components.NamedComponent;

public class TripRouteModule {

    NamedComponent createTripRouteLogger() {
        return new NamedComponent("TripRouteFragment");
    }
}
