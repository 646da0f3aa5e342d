/*
 * Base for the events common to ride participants: a was-ride prompt and the yes/no answer to it.
 * The constructor is package-private, and the methods are final, so subclasses such as
 * ProfileEventFactory inherit them unchanged.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class RideParticipantEventFactory extends AnalyticsFactory {
    RideParticipantEventFactory(String baseName) {
        super(baseName);
    }

    public final AnalyticsEvent showWasRideEvent() {
        return newEvent("ShowWasRide_Event");
    }

    public final AnalyticsEvent wasRideAction(boolean isPositive) {
        return newBuilder("WasRide_Action")
                .put("response", isPositive ? "yes" : "no")
                .build();
    }
}
