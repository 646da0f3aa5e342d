/*
 * Presenter side of the signed-out profile screen, with one action for its sign-in button.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

import belvario.carpool.ride.share.base.Lifecycle;

public interface NoAuthProfileContract extends Lifecycle {

    void onAuthButtonClicked();
}
