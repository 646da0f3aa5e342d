/*
 * Produces the single SetDates_Action event under whatever base name the caller supplies; it takes
 * no parameters and holds no state.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class DatesEventFactory extends AnalyticsFactory {
    public DatesEventFactory(String baseName) {
        super(baseName);
    }

    public AnalyticsEvent setDatesAction() {
        return newEvent("SetDates_Action");
    }
}
