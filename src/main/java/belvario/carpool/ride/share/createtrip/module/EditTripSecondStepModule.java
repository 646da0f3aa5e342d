/*
 * Replaces the second step of trip editing with a points-based flow by overriding
 * SecondStepModule's factory method.
 */
package belvario.carpool.ride.share.createtrip.module;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.createtrip.di.SecondStepModule;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.CreateTripFlow;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.PointsFlow;

public class EditTripSecondStepModule extends SecondStepModule{

    /**
     * Each call builds a new PointsFlow over the given activity, router and chrome navigator, and
     * this module keeps no instance.
     */
    @Override
    public CreateTripFlow createSecondStepPresenter(FragmentActivity activity, Router viewController, ChromeNavigator chrome) {
        return new PointsFlow(activity,viewController, chrome);
    }
}
