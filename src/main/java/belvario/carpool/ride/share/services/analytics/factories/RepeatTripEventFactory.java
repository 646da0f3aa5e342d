/*
 * Builds events for a repeat-trip screen named by the caller, with the entry point fixed per
 * instance. It records a view carrying that entry point, date field taps, an add-date action, and
 * a create action followed by its success or failure result.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class RepeatTripEventFactory extends AnalyticsFactory {

    private final From from;

    public RepeatTripEventFactory(String screen, From from) {
        super(screen);
        this.from = from;
    }

    /**
     * Entry points are sent under their own strings: MY_TRIPS as my_rides and TRIP_INFO as
     * ride_details. The three current constants never reach the empty-string default.
     */
    private String fromName(From from) {
        switch (from) {
            case AFTER_CREATE: return "after_create";
            case MY_TRIPS: return "my_rides";
            case TRIP_INFO: return "ride_details";
            default: return "";
        }

    }

    /**
     * Shared by the content and cross taps, so both report DateField_Action and differ only in
     * type.
     */
    private AnalyticsEvent dateFieldEvent(String type) {
        return newBuilder("DateField_Action").put("type", type).build();
    }

    @Override
    public AnalyticsEvent viewAction() {
        return newBuilder("View").put("from", fromName(from)).build();
    }

    public AnalyticsEvent createAction() {
        return newEvent("Create_Action");
    }

    public AnalyticsEvent dateContentEvent() {
        return dateFieldEvent("content");
    }

    public AnalyticsEvent dateCrossEvent() {
        return dateFieldEvent("cross");
    }

    public AnalyticsEvent addDateAction() {
        return newEvent("AddDate_Action");
    }

    /**
     * Passing false gives result=fail, and true gives result=success.
     */
    public AnalyticsEvent createEvent(final boolean success) {
        return newBuilder("Create_Event").put("result", success ? "success" : "fail").build();
    }

    public enum From {
        AFTER_CREATE, MY_TRIPS, TRIP_INFO
    }
}
