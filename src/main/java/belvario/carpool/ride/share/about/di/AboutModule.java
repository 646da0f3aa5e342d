/*
 * Supplies the About screen's objects. createRepository makes a Router, createRideGateway pairs a
 * Router with a Navigator into a RouterLifecycleBinder, and createAboutView wraps the
 * AboutPresenter in a PresenterLifecycle.
 */
package belvario.carpool.ride.share.about.di;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.about.AboutPresenter;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public class AboutModule {

    RouterLifecycleBinder createRideGateway(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    PresenterLifecycle createAboutView(AboutPresenter aboutView) {
        return new PresenterLifecycle(aboutView);
    }

    /**
     * Each call builds a new Router, and nothing here caches it.
     */
    Router createRepository() {
        return new Router();
    }
}
