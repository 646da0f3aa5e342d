/*
 * Maps a PlateContext to a fixed screen-name string, and any context without its own case gets
 * "none". A null context makes the switch throw a NullPointerException.
 */
package belvario.carpool.ride.share.banner.mapping;

import belvario.carpool.ride.share.domain.PlateContext;

public class ScreenNameMapper {

    ScreenNameMapper() {}

    public String screenName(PlateContext context) {
        switch (context) {
            case SEARCH_REQUEST:
                return "search_form";
            case SEARCH_TRIPS:
                return "search_result";
            case TRIP_INFO:
                return "ride";
            case BOOKING:
                return "pay_ride";
            default:
                return "none";
        }
    }
}
