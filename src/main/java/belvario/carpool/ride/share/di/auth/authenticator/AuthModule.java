/*
 * Provider methods for the authenticator screen's objects. Each method builds a new object on
 * every call and keeps no state of its own. The Module*Factory classes in this package call these
 * methods whenever a value is requested.
 */
package belvario.carpool.ride.share.di.auth.authenticator;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;
import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public class AuthModule {

    /**
     * Returns the constant 201 on every call, and ModuleCodeFactory boxes it into an Integer.
     */
    int provideCode() {
        return 201;
    }

    AuthEventSubject provideModel() {
        return new AuthEventSubject();
    }

    RouterLifecycleBinder createSession(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    PresenterLifecycle createComponent(AuthenticatorContract view) {
        return new PresenterLifecycle(view);
    }

    Router createData() {
        return new Router();
    }
}
