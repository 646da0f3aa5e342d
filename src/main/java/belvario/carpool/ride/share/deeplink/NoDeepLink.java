/*
 * Null-object deep link: NONE is the shared instance that stands for no link, accept dispatches
 * nothing, and the destination is Screen.EMPTY.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;

@AutoValue
public abstract class NoDeepLink implements DeepLink {

    public static final NoDeepLink NONE = createNone();

    private static NoDeepLink createNone() {
        return new NoDeepLinkValue();
    }

    /**
     * Calls equals on NONE rather than on value, so value itself is never dereferenced here.
     */
    public static boolean isNone(final DeepLink value) {
        return NONE.equals(value);
    }

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        // Nothing to dispatch for an absent deep link.
    }

    @Override
    public Screen toDestination() {
        return Screen.EMPTY;
    }
}
