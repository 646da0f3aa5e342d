/*
 * Trip route injection contract. The builder takes the TripRouteFragment through routeView, and
 * build() returns the component, which injects that fragment.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.ui.tripinfo.TripRouteFragment;

public interface TripRouteInfoComponent {

    void inject(TripRouteFragment fragment);

    interface TripRouteInfoComponentBuilder {
        TripRouteInfoComponentBuilder routeView(TripRouteFragment fragment);

        TripRouteInfoComponent build();
    }
}
