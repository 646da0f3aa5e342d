/*
 * Implemented by a Context that can hand out the app's ServiceLocator.
 */
package belvario.carpool.ride.share.util;

public interface LocatorProvider {

    ServiceLocator getLocator();
}
