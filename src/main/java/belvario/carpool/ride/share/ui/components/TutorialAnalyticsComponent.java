/*
 * Tracks analytics for the attached screen: the factory's view event on every resume and its close
 * event on every pause. Unlike ComponentView, both events go through track, and the close event is
 * not sent with flushEvent.
 */
package belvario.carpool.ride.share.ui.components;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AnalyticsFactory;

public class TutorialAnalyticsComponent extends ComponentBase {

    private final AnalyticsFactory eventFactory;

    private final AnalyticsTracker analytics;

    public TutorialAnalyticsComponent(AnalyticsTracker analytics, AnalyticsFactory eventFactory) {
        this.eventFactory = eventFactory;
        this.analytics = analytics;
    }

    @Override
    public void onPause() {
        super.onPause();
        analytics.track(eventFactory.closeAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.track(eventFactory.viewAction());
    }
}
