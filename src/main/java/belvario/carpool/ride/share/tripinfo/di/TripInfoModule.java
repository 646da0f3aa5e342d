/*
 * Builds the trip info navigation objects: a RouterProvider named "trip_details" and a
 * RouteMapFactory. It also builds a TripInfoNavigator from an activity, a Router, a route map
 * factory and a ChromeNavigator, and a RouterLifecycleBinder tying a Router to a Navigator.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.NamedDestination;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.tripinfo.RouteMapFactory;
import belvario.carpool.ride.share.ui.tripinfo.navigation.TripInfoNavigator;

public class TripInfoModule {

    RouterProvider provideTripDetailsStore() {
        // Every Router made by provideTripDetails goes through this named destination.
        return NamedDestination.forName("trip_details");
    }

    RouteMapFactory provideTripInfoModel() {
        return new RouteMapFactory();
    }

    Navigator provideTripInfoPresenter(android.support.v4.app.FragmentActivity activity,
                                       Router store, RouteMapFactory model, ChromeNavigator impl) {
        // Passes the four collaborators straight through, unchanged, to a new TripInfoNavigator.
        return new TripInfoNavigator(activity, store, model, impl);
    }

    RouterLifecycleBinder provideTripInfoController(Router store, Navigator presenter) {
        // The binder receives whichever Router the caller passes, so pairing it with the
        // Navigator's Router is left to the graph.
        return new RouterLifecycleBinder(store, presenter);
    }

    /**
     * Builds a new NamedDestination on each call instead of receiving the RouterProvider binding.
     * Changing that binding therefore does not affect this Router.
     */
    Router provideTripDetails(android.support.v4.app.FragmentActivity activity) {
        return provideTripDetailsStore().createRouter(activity);
    }
}
