/*
 * Builds the trip subscriptions screen's objects for the factories in this package. It makes a
 * ConfirmRemoveEvents labelled with a string resource, a DefaultActivityRouter as the Navigator, a
 * RouterLifecycleBinder joining a Router and a Navigator, and a PresenterLifecycle around the
 * presenter. Unlike the other two modules, it takes its Router from a ScreenStore instead of
 * constructing one. Whether repeated calls share a Router therefore depends on that store.
 */
package belvario.carpool.ride.share.di.subscribe;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.ScreenStore;
import belvario.carpool.ride.share.services.analytics.factories.ConfirmRemoveEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsPresenter;

public class TripSubscriptionsModule {

    ConfirmRemoveEvents provideSubscriptionLabel(ResourceProvider resources) {
        // The label text is read through ResourceProvider on each call, and no text is cached
        // here.
        return new ConfirmRemoveEvents(resources.getString(R.string.route_subscriptions));
    }

    /**
     * Same construction as the promo codes navigator: an DefaultActivityRouter over the activity and
     * ChromeNavigator.
     */
    Navigator provideSubscriptionPresenter(FragmentActivity activity, ChromeNavigator router) {
        return new DefaultActivityRouter(activity, router);
    }

    RouterLifecycleBinder provideSubscriptionInteractor(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    PresenterLifecycle provideSubscriptionAdapter(TripSubscriptionsPresenter presenter) {
        return new PresenterLifecycle(presenter);
    }

    Router provideSubscriptionState(ScreenStore settings) {
        // Looks up the Router by the fixed key trip_subscriptions, and every call uses that same
        // key.
        return settings.getStore("trip_subscriptions");
    }
}
