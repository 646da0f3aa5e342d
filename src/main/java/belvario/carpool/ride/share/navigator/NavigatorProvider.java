/*
 * Supplies a ScreenNavigator.Builder for callers to configure and build.
 */
package belvario.carpool.ride.share.navigator;

public interface NavigatorProvider {
    ScreenNavigator.Builder getBuilder();
}
