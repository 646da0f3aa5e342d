/*
 * Field-less deep link that dispatches to the visitor's BookingsDeepLink overload and resolves to
 * Screens.defaultAuthScreen(); create builds a new BookingsDeepLinkValue.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class BookingsDeepLink implements DeepLink {

    public static BookingsDeepLink create() {
        return new BookingsDeepLinkValue();
    }

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Screen toDestination() {
        return Screens.defaultAuthScreen();
    }
}
