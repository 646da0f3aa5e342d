/*
 * Callback notified once a trip has been created.
 */
package belvario.carpool.ride.share.ui.createtrip;

public interface TripCreatedListener {

    void onTripCreated();
}
