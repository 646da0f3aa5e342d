/*
 * Builds the settings screen's objects for the factories in this package. It makes a
 * SettingsRouter over the SettingsActivity and ChromeNavigator as the Navigator, and a
 * RouterLifecycleBinder that joins a Router with a Navigator. It also makes an analytics
 * ComponentView, a PresenterLifecycle around the SettingsView and a new Router. The module is
 * stateless and allocates a fresh object on each call.
 */
package belvario.carpool.ride.share.di.settings;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SettingsEvents;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.SettingsActivity;
import belvario.carpool.ride.share.ui.settings.SettingsView;
import belvario.carpool.ride.share.ui.settings.navigation.SettingsRouter;

public class SettingsModule {

    /**
     * Unlike the promo codes and subscriptions modules, this needs the concrete SettingsActivity
     * and returns a SettingsRouter rather than a DefaultActivityRouter.
     */
    Navigator provideSettingsPresenter(SettingsActivity settingsActivity, ChromeNavigator router) {
        return new SettingsRouter(settingsActivity, router);
    }

    RouterLifecycleBinder provideSettingsInteractor(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    ComponentView provideSettingsTracker(AnalyticsTracker analytics, SettingsEvents analyticsFactory) {
        return new ComponentView(analytics, analyticsFactory);
    }

    PresenterLifecycle provideSettingsAdapter(SettingsView settingsData) {
        return new PresenterLifecycle(settingsData);
    }


    Router provideSettingsState() {
        return new Router();
    }
}
