/*
 * Presenter for the profile tab container, whose checkAuthorization tells a NavigationListener to
 * show either the signed-out screen or the user's profile.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

import belvario.carpool.ride.share.base.Lifecycle;

public interface ProfileNavigationContract extends Lifecycle {

    void checkAuthorization();

    interface NavigationListener {

        void showNoAuth();

        void showProfile();
    }

}
