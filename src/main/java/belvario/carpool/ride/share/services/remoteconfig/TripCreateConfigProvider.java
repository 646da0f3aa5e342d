/*
 * Seat count bounds, default, and a copy-trip button label.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface TripCreateConfigProvider {
    int getMinSeats();
    int getMaxSeats();
    int getDefaultSeats();
    String getCopyPrevTripButtonText();
}
