/*
 * Declares one remote switch for showing trip sharing.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface TripShareConfig {
    boolean isTripShareShown();
}
