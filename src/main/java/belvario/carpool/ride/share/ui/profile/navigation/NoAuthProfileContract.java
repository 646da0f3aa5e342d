package belvario.carpool.ride.share.ui.profile.navigation;

import belvario.carpool.ride.share.base.Lifecycle2;

public interface NoAuthProfileContract extends Lifecycle2 {

    /**
     * Called when the sign-in button on the signed-out profile screen is tapped.
     */
    void onAuthButtonClicked();
}
