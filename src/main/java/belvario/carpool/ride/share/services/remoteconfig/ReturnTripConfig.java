/*
 * Declares the remote day offset used for return trips.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface ReturnTripConfig {
    int getReturnTripDaysOffset();
}
