/*
 * Builds a single Select_Action event that carries the caller's action string, under the screen
 * name the constructor receives.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class SelectActionFactory extends AnalyticsFactory {

    public SelectActionFactory(String screenName) {
        super(screenName);
    }

    public AnalyticsEvent selectAction(String action) {
        return newBuilder("Select_Action")
                .put("action", action)
                .build();
    }
}
