/*
 * Single-method contract for opening the my-trips screen on a router.
 */
package belvario.carpool.ride.share.ui.mytrips;

interface MyTripsStarter {

    void showMyTrips();

}
