/*
 * Builds analytics events for a confirmed ride screen, under the base name passed to its
 * constructor.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ConfirmedRideEventFactory extends AnalyticsFactory {
    public ConfirmedRideEventFactory(String baseName) {
        super(baseName);
    }

    public AnalyticsEvent callAction() {
        return newEvent("Call_Action");
    }

    /**
     * needConfirmation true gives after=confirmed_request; false gives after=auto_booked.
     */
    public AnalyticsEvent viewAction(final boolean needConfirmation) {
        return newBuilder("View")
                .put("after", needConfirmation ? "confirmed_request" : "auto_booked")
                .build();
    }
}
