/*
 * Supplies activity-level objects for the repeat-trip screen: a new Router, a PresenterLifecycle
 * over a RepeatTripEntryContract, a RouterLifecycleBinder joining a Router with the result
 * handler, and the result handler itself. The module holds no state, and each call builds a new
 * object from its arguments. The Provide*Factory classes in this package call these methods and
 * null-check what they return.
 */
package belvario.carpool.ride.share.repeattrip.di;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripResultHandler;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripEntryContract;

public class RepeatTripActivityModule {

    /**
     * Creates a Router with no arguments, just as PostCreateTripModule.provideNavigator does.
     */
    public Router provideNavigator() {
        return new Router();
    }

    public PresenterLifecycle provideRepeatTripView(RepeatTripEntryContract view) {
        return new PresenterLifecycle(view);
    }

    /**
     * PostCreateTripModule builds RouterLifecycleBinder with a Navigator as the second argument;
     * here the result handler takes that place.
     */
    public RouterLifecycleBinder provideTripRepository(Router navigator, RepeatTripResultHandler resultHandler) {
        return new RouterLifecycleBinder(navigator, resultHandler);
    }

    /**
     * Each call asks the RouterProvider for a router made for this activity. It passes that router,
     * with the activity and the ChromeNavigator, to a new handler.
     */
    RepeatTripResultHandler provideRepeatTripPresenter(RepeatTripActivity activity, RouterProvider key, ChromeNavigator chromeNavigator) {
        return new RepeatTripResultHandler(activity,
                key.createRouter(activity), chromeNavigator);
    }
}
