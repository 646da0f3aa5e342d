package belvario.carpool.ride.share.ui.settings.subscribe.mapper;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.ui.settings.subscribe.model.SubscriptionItem;

/**
 * Turns a saved search subscription into a list row. The subscription id is RouteOptions.getVersion()
 * (as in ui.trips.mapper.SubscriptionMapper); a missing place shows as an empty name.
 */
public class SubscriptionMapper {

    public SubscriptionItem map(RouteOptions route) {
        return new SubscriptionItem(route.getVersion(), placeName(route.getFrom()), placeName(route.getTo()));
    }

    private static String placeName(Location location) {
        if (location == null || location.name() == null) {
            return "";
        }
        return location.name();
    }
}
