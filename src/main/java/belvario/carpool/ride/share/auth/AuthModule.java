/*
 * Builds the auth graph's objects: createRequest makes a new Router, createRoute pairs a Router
 * with a Navigator in a new RouterLifecycleBinder, and createAuthModel makes a new
 * AuthEventSubject.
 */
package belvario.carpool.ride.share.auth;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;

public class AuthModule {

    public RouterLifecycleBinder createRoute(Router request, Navigator options) {
        return new RouterLifecycleBinder(request, options);
    }

    public Router createRequest() {
        return new Router();
    }

    /**
     * Returns the fixed value 201, which CodeLengthFactory boxes into an Integer.
     */
    int codeLength() {
        return 201;
    }

    AuthEventSubject createAuthModel() {
        return new AuthEventSubject();
    }
}
