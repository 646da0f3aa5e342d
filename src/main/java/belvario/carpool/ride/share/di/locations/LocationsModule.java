/*
 * Builds the locations screen's objects. createHelper and createStateStore form a chain: a
 * Navigator made from the activity and a ChromeNavigator is paired with a Router to make a
 * RouterLifecycleBinder. The other methods build a LocationPresenter, a PresenterLifecycle around
 * the screen contract, a PermissionFactory and a Router, each new per call.
 */
package belvario.carpool.ride.share.di.locations;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.locations.LocationsActivity;
import belvario.carpool.ride.share.ui.locations.LocationsContract;
import belvario.carpool.ride.share.ui.location.LocationPresenter;
import belvario.carpool.ride.share.ui.location.LocationView;

public class LocationsModule {

    /**
     * Wraps the FragmentActivity and the ChromeNavigator in LocationsActivity.LocationsHelperImpl, the
     * concrete Navigator returned here.
     */
    Navigator createHelper(FragmentActivity activity, ChromeNavigator navigator) {
        return new LocationsActivity.LocationsHelperImpl(activity, navigator);
    }

    RouterLifecycleBinder createStateStore(Router router, Navigator helper) {
        // Each call makes a new binder; since provideStorage also makes a new Router per call, two
        // binders built from two storage calls do not share a Router.
        return new RouterLifecycleBinder(router, helper);
    }

    LocationView providePresenter(
            LocationView.PermissionView view,
            PermissionGateway interactor,
            ExceptionHandler errorHandler,
            AnalyticsTracker analyticsTracker,
            PermissionFactory factory) {
        // Builds the presenter exactly as MeetPointModule does; the two screens' presenters can
        // differ through the PermissionFactory each module provides.
        return new LocationPresenter(view, interactor, errorHandler, analyticsTracker, factory);
    }

    PresenterLifecycle provideView(LocationsContract screen) {
        return new PresenterLifecycle(screen);
    }

    PermissionFactory provideScreenEventFactory(ResourceProvider resource) {
        // locations_picker is the second argument here, where MeetPointModule passes meet_point
        // with the same string resource.
        return new PermissionFactory(resource.getString(R.string.geo_system_permissions_dialog),
                "locations_picker");
    }

    Router provideStorage() {
        return new Router();
    }
}
