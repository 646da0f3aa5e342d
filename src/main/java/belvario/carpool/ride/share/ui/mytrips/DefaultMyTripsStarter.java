/*
 * Starts the my-trips flow by telling the given router to replace its current screen with the
 * my-trips screen, keeping no other state.
 */
package belvario.carpool.ride.share.ui.mytrips;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;

class DefaultMyTripsStarter implements MyTripsStarter {

    private final Router navigator;

    DefaultMyTripsStarter(Router navigator) {
        this.navigator = navigator;
    }

    @Override
    public void showMyTrips() {
        navigator.replaceScreen(Screens.myTripsScreen());
    }

}
