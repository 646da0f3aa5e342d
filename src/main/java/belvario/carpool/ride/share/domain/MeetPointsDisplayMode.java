/*
 * Ways meet points appear: no map, a map without pins, or pins shown from the start or after a
 * search.
 */
package belvario.carpool.ride.share.domain;

public enum MeetPointsDisplayMode {

    NONE,
    MAP_NO_PINS,
    MAP_PINS_FROM_START,
    MAP_PINS_AFTER_SEARCH
}
