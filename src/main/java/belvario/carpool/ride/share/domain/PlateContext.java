/*
 * Contexts in which a plate appears: search request, trip search, trip info, booking.
 */
package belvario.carpool.ride.share.domain;

public enum PlateContext {
    SEARCH_REQUEST,
    SEARCH_TRIPS,
    TRIP_INFO,
    BOOKING
}
