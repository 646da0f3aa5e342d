/*
 * Deep link wrapping a URL string: create stores it in a UrlDeepLinkValue, accept dispatches to
 * the UrlDeepLink overload, and the destination is Screens.chromeCustomTabsScreen for that URL.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class UrlDeepLink implements DeepLink {

    public static UrlDeepLink create(final String url) {
        return new UrlDeepLinkValue(url);
    }

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    protected abstract String getUrl();

    @Override
    public Screen toDestination() {
        return Screens.chromeCustomTabsScreen(getUrl());
    }
}
