/*
 * Trip edit actions: turn on online payment, or do nothing.
 */
package belvario.carpool.ride.share.domain;

public enum TripEditAction {
    ENABLE_ONLINE_PAYMENT,
    NONE
}
