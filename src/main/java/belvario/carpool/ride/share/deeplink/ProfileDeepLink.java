/*
 * Deep link to one user's profile: create wraps the id in a ProfileDeepLinkValue, accept
 * dispatches to the ProfileDeepLink overload, and the destination is the profile screen for
 * getUserId().
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class ProfileDeepLink implements DeepLink {

    public static ProfileDeepLink create(final long userId) {
        return new ProfileDeepLinkValue(userId);
    }

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    protected abstract long getUserId();

    @Override
    public Screen toDestination() {
        return Screens.profileScreen(getUserId());
    }
}
