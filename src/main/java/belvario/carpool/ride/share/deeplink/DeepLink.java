/*
 * Parcelable navigation target that can dispatch itself to a visitor and resolve to a Screen.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcelable;

import belvario.carpool.ride.share.navigation.Screen;

public interface DeepLink extends Parcelable {

    void accept(final DeepLinkVisitor visitor);

    Screen toDestination();
}
