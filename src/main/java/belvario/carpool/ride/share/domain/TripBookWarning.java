/*
 * Booking warning levels in rising order: normal, warning, alert, block.
 */
package belvario.carpool.ride.share.domain;

public enum TripBookWarning {
    NORMAL,
    WARNING,
    ALERT,
    BLOCK
}
