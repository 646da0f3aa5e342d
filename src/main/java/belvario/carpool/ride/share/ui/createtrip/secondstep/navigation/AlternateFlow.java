/*
 * Create-trip flow variant whose points screen is a FinishTripPointsFragment; CreateTripFlow
 * resolves every other screen name.
 */
package belvario.carpool.ride.share.ui.createtrip.secondstep.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.FinishTripPointsFragment;

public class AlternateFlow extends CreateTripFlow {
    public AlternateFlow(FragmentActivity activity, Router router, ChromeNavigator chromeNavigator) {
        super(activity, router, chromeNavigator);
    }

    @Override
    protected Fragment createPointsFragment(Screen screen) {
        // prepareFragment merges the screen's arguments over the new fragment's own arguments.
        Fragment fragment = FinishTripPointsFragment.newInstance();
        return prepareFragment(fragment, screen.getArguments());
    }
}
