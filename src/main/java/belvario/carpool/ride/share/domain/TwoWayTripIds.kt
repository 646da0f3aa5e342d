/*
 * Pairs a trip id with a return trip id that may be null.
 */
package belvario.carpool.ride.share.domain

data class TwoWayTripIds(val tripId: Long, val returnTripId: Long?)
