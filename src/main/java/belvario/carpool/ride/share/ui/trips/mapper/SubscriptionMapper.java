/*
 * Maps route options to a subscription view model, or to null when there are no options.
 */
package belvario.carpool.ride.share.ui.trips.mapper;

import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.ui.trips.model.SubscriptionViewModel;

public class SubscriptionMapper {
    public SubscriptionViewModel toSubscription(RouteOptions routeOptions) {
        if (routeOptions == null) {
            return null;
        }

        // The version becomes the id, and notifyTillTime is the end time only for flexible
        // options. A non-flexible option with end time 500 therefore gives notifyTillTime 0.
        return SubscriptionViewModel.create(routeOptions.getVersion(), routeOptions.isFlexible() ? routeOptions.getEndTime() : 0);
    }
}
