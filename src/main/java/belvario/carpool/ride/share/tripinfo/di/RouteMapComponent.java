/*
 * Route map injection contract. The builder takes a map provider and the RouteMapFragment, and
 * build() returns the component. The component injects the fragment and exposes a NamedComponent
 * logger.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.components.NamedComponent;
import belvario.carpool.ride.share.ui.tripinfo.RouteMapFragment;

public interface RouteMapComponent {

    NamedComponent getLogger();

    void inject(RouteMapFragment fragment);

    interface RouteMapComponentBuilder {
        RouteMapComponentBuilder mapProvider(Location.MapProvider mapProvider);
        RouteMapComponentBuilder view(RouteMapFragment mapFragment);

        RouteMapComponent build();
    }
}
