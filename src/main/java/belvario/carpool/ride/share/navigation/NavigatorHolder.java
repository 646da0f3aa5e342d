/*
 * Lets a Navigator be attached and detached, as ScreenQueue does.
 */
package belvario.carpool.ride.share.navigation;

public interface NavigatorHolder {
    void detach();

    void attach(Navigator navigator);
}
