/*
 * Builds routing objects without any activity: createRequest returns a plain new Router, and
 * createRoute wraps a Router and a Navigator in a new RouterLifecycleBinder, as AuthModule does.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

public class RoutingModule {

    public RouterLifecycleBinder createRoute(Router request, Navigator options) {
        return new RouterLifecycleBinder(request, options);
    }

    public Router createRequest() {
        return new Router();
    }
}
