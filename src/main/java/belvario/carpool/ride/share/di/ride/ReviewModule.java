/*
 * Constructs the review screen's parts: a Router, a RouterLifecycleBinder tying a Router to a
 * Navigator, and a ComponentView fed by analytics. Each method creates a new object per call.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ReviewFactory;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.components.ComponentView;

public class ReviewModule {

    Router provideTripData() {
        return new Router();
    }

    /**
     * The binder is returned under its ComponentBase type, so callers reach it only through that
     * type.
     */
    ComponentBase provideTripComponent(Router data, Navigator options) {
        return new RouterLifecycleBinder(data, options);
    }

    ComponentBase provideAnalyticsComponent(AnalyticsTracker analytics, ReviewFactory factory) {
        return new ComponentView(analytics, factory);
    }
}
