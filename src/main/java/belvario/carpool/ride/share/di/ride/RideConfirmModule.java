/*
 * Assembles ride-confirmation objects: it reads the screen's Router out of a ScreenStore, binds a
 * Router to a DefaultActivityRouter, and wraps a ReviewView in a PresenterLifecycle.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.ScreenStore;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.review.ReviewView;

public class RideConfirmModule {

    Router provideRideConfirmData(ScreenStore store) {
        // The key is fixed, so every lookup against the same store reads the same entry.
        return store.getStore("ride_confirm");
    }

    /**
     * Unlike ReviewModule, which passes a Navigator, this binder is given an DefaultActivityRouter.
     */
    RouterLifecycleBinder provideTrip(Router data, DefaultActivityRouter options) {
        return new RouterLifecycleBinder(data, options);
    }

    /**
     * A new PresenterLifecycle is created on each call; this module keeps no instance of its own.
     */
    PresenterLifecycle provideRideComponent(ReviewView helper){
        return new PresenterLifecycle(helper);
    }


}
