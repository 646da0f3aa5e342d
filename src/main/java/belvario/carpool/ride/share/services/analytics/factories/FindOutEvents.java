package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class FindOutEvents extends AnalyticsFactory {

    public FindOutEvents(String baseName) {
        super(baseName);
    }

    /**
     * The name is the base name plus "FindOut_Action", with no params.
     */
    public AnalyticsEvent findOutAction() {
        return newEvent("FindOut_Action");
    }
}
