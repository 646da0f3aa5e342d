/*
 * Field-less deep link whose accept calls the visitor's FeedDeepLink overload and whose
 * destination is Screens.myTripsScreen(); create returns a new FeedDeepLinkValue.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class FeedDeepLink implements DeepLink {

    public static FeedDeepLink create() {
        return new FeedDeepLinkValue();
    }

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Screen toDestination() {
        return Screens.myTripsScreen();
    }
}
