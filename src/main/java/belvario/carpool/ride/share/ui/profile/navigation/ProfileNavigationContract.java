package belvario.carpool.ride.share.ui.profile.navigation;

import belvario.carpool.ride.share.base.Lifecycle2;

public interface ProfileNavigationContract extends Lifecycle2 {

    void checkAuthorization();

    /**
     * Implemented by the host fragment, which swaps between the signed-in and signed-out child
     * screens.
     */
    interface NavigationListener {

        void showNoAuth();

        void showProfile();
    }

}
