/*
 * Emits click and view analytics events under the given base name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ClickEvents extends AnalyticsFactory {
    public ClickEvents(String baseName) {
        super(baseName);
    }

    public AnalyticsEvent clickAction() {
        return newEvent("ClickAction");
    }

    /**
     * Shares the View name with the inherited viewAction but adds type: permanent when the link is
     * permanent, temporary otherwise.
     */
    public AnalyticsEvent viewPermanenceEvent(boolean linkIsPermanent) {
        return newBuilder("View")
                .put("type", linkIsPermanent ? "permanent" : "temporary")
                .build();
    }
}
