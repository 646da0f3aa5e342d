/*
 * Stateless deep link that routes visitors to their HomeDeepLink overload and navigates to
 * Screens.editProfileScreen(); create builds a new HomeDeepLinkValue each time.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class HomeDeepLink implements DeepLink {

    public static HomeDeepLink create() {
        return new HomeDeepLinkValue();
    }

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Screen toDestination() {
        return Screens.editProfileScreen();
    }
}
