/*
 * Connection types a network state provider can report, including none.
 */
package belvario.carpool.ride.share.services.networkstate;

public enum NetworkState{
    WIFI, MOBILE, NONE
}
