/*
 * Creates the price screen's PriceEvents title from the trip_create_price_screen string and a
 * ComponentView that pairs the title with the analytics tracker; both methods make new objects per
 * call.
 */
package belvario.carpool.ride.share.di.createtrip.price;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;

public class PriceModule {

    ComponentView createView(AnalyticsTracker analytics,
                             PriceEvents title) {
        return new ComponentView(analytics, title);
    }

    PriceEvents createTitle(ResourceProvider appContext) {
        return new PriceEvents(appContext.getString(R.string.trip_create_price_screen));
    }
}
