/*
 * Follow-up choices for a listed trip: share it, repeat it, or none.
 */
package belvario.carpool.ride.share.domain;

public enum MyTripsAction {
    SHARE, REPEAT, NONE
}
