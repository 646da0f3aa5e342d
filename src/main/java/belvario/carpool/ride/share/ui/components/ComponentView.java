/*
 * Reports screen analytics for the fragment it is attached to. Each resume tracks the factory's
 * view event and each pause sends its close event, so a screen that is resumed and paused several
 * times logs one pair per cycle.
 */
package belvario.carpool.ride.share.ui.components;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AnalyticsFactory;

public class ComponentView extends ComponentBase {

    private final AnalyticsFactory eventFactory;

    private final AnalyticsTracker analytics;

    public ComponentView(AnalyticsTracker analytics, AnalyticsFactory eventFactory) {
        this.eventFactory = eventFactory;
        this.analytics = analytics;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The close event goes through flushEvent, while the view event on resume goes through track.
        analytics.flushEvent(eventFactory.closeAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.track(eventFactory.viewAction());
    }
}
