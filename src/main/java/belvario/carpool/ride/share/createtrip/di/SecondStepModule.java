/*
 * Binds the second step's CreateTripFlow to an AlternateFlow built from the given activity, Router
 * and ChromeNavigator.
 */
package belvario.carpool.ride.share.createtrip.di;

import android.support.v4.app.FragmentActivity;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.AlternateFlow;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.CreateTripFlow;

public class SecondStepModule {
    /**
     * Creates a new AlternateFlow on each call, so nothing is shared between requests.
     */
    public CreateTripFlow createSecondStepPresenter(FragmentActivity activity, Router session, ChromeNavigator chromeNavigator) {
        return new AlternateFlow(activity, session, chromeNavigator);
    }
}
