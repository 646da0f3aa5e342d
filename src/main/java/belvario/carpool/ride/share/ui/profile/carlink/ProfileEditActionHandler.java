/*
 * Routes navigation commands for the profile edit screen. It handles only a show-screen command
 * whose destination is named add_car, by opening CarAddActivity for a result, and returns false
 * for every other show command.
 */
package belvario.carpool.ride.share.ui.profile.carlink;

import android.content.Intent;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.car.CarAddActivity;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;

public class ProfileEditActionHandler extends DefaultActivityRouter {

    public ProfileEditActionHandler(ProfileEditActivity activity, ChromeNavigator router) {
        super(activity, router);
    }

    @Override
    protected boolean routeShowScreen(ShowResult command) {
        if ("add_car".equals(command.getDestination().getName())) {
            Intent intent = new Intent(getActivity(), CarAddActivity.class);
            // Android hands request code 1 back with the car-adding activity's result, so the edit
            // activity can tell that result apart from others.
            getActivity().startActivityForResult(intent, 1);
            return true;
        }
        return false;
    }
}
