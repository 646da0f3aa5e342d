/*
 * Sends the attached Router to the screen built by Screens.deprecateErrorScreen, and does nothing
 * when no navigator is attached.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;

public class ForceLogoutAction extends NavigatorAction {
    public void handle() {
        Router navigator = getNavigator();
        if (navigator != null) {
            navigator.navigateTo(Screens.deprecateErrorScreen());
        }
    }
}
