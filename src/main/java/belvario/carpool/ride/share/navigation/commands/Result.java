/*
 * Marker interface with no methods, shared by the navigation result types.
 */
package belvario.carpool.ride.share.navigation.commands;

public interface Result {
}
