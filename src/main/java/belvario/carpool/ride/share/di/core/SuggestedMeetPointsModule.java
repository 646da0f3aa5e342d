/*
 * Builds the suggested meet points screen's ComponentView, its ChooseEvents factory from a string
 * resource, and a Router.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ChooseEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;

public class SuggestedMeetPointsModule {

    ComponentView provideView(
            AnalyticsTracker analytics,
            ChooseEvents factory) {
        // The ChooseEvents takes the place that a SelectMeetPointEventFactory fills in
        // MeetPointModule.
        return new ComponentView(analytics, factory);
    }

    ChooseEvents provideSuggestedEventFactory(ResourceProvider resource) {
        return new ChooseEvents(resource.getString(R.string.suggested_meet_points_screen));
    }

    /**
     * Returns a new Router per call, unlike StorageModule, which hands out the same one each time.
     */
    Router provideStorage() {
        return new Router();
    }
}
