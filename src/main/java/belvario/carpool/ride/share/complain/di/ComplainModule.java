/*
 * Creates the complaint screen's objects: a new Router, a RouterLifecycleBinder over a given store
 * and navigator, and a PresenterLifecycle wrapping a ComplainPresenter. Each method returns a new
 * instance on every call.
 */
package belvario.carpool.ride.share.complain.di;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.complain.ComplainPresenter;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public class ComplainModule {

    public RouterLifecycleBinder provideCarService(Router store, Navigator navigator) {
        return new RouterLifecycleBinder(store, navigator);
    }

    public PresenterLifecycle provideNavigator(ComplainPresenter view) {
        return new PresenterLifecycle(view);
    }

    public Router provideRideStore() {
        return new Router();
    }
}
