/*
 * Stateless deep link dispatched to the visitor's MyTripsDeepLink overload, with
 * Screens.profileTabScreen() as its destination; each create call returns a new
 * MyTripsDeepLinkValue.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class MyTripsDeepLink implements DeepLink {

    public static MyTripsDeepLink create() {
        return new MyTripsDeepLinkValue();
    }

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Screen toDestination() {
        return Screens.profileTabScreen();
    }
}
