/*
 * Builds location events for a screen named by the caller: a result event carrying the outcome of
 * fetching the current location, plus events for the permission prompt and for the permission
 * being granted.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class LocationsEventFactory extends AnalyticsFactory {

    public LocationsEventFactory(String screen) {
        super(screen);
    }

    /**
     * The result parameter is the string stored on the constant, so INTERRUPTED gives
     * result=interrupted.
     */
    public AnalyticsEvent resultEvent(final CurrentLocationStatus locationStatus) {
        return newBuilder("GetLocResult_Event").put("result", locationStatus.status).build();
    }

    public AnalyticsEvent permissionEvent() {
        return newEvent("LocPerm_Event");
    }

    public AnalyticsEvent permissionOkEvent() {
        return newEvent("LocPermOk_Action");
    }

    public enum CurrentLocationStatus {
        SUCCESS("success"), INTERRUPTED("interrupted"), FAILED("failed");

        String status;
        CurrentLocationStatus(String status) {
            this.status = status;
        }
    }
}
