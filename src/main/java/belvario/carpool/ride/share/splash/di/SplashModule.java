/*
 * Holds the SplashScreenActivity and builds splash-screen objects around it. The activity is fixed
 * at construction and is returned as is. It is also captured by the Navigator that
 * createSplashService makes. createRideGateway pairs a Router with a Navigator, and the remaining
 * methods construct analytics and link-routing objects.
 */
package belvario.carpool.ride.share.splash.di;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;
import belvario.carpool.ride.share.link.parser.LinkRouter;
import belvario.carpool.ride.share.services.analytics.factories.AppStartEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.spashscreen.SplashScreenActivity;

public class SplashModule {

    /**
     * Shared by getActivity and createSplashService, so both expose the same activity instance.
     */
    private final SplashScreenActivity activity;

    public SplashModule(SplashScreenActivity activity) {
        this.activity = activity;
    }

    SplashScreenActivity getActivity() {
        return activity;
    }

    public AppStartEvents createSplashAnalytics() {
        return new AppStartEvents();
    }

    /**
     * Returns a new LinkRouter built from the resource provider, typed as DeepLinkResolver.
     */
    DeepLinkResolver createSplashPresenter(ResourceProvider resourceProvider) {
        return new LinkRouter(resourceProvider);
    }

    public Navigator createSplashService(ChromeNavigator chromeNavigator) {
        return new SplashScreenActivity.SplashNavigator(activity, chromeNavigator);
    }

    RouterLifecycleBinder createRideGateway(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    /**
     * Builds a new Router on every call, with nothing cached.
     */
    public Router createRepository() {
        return new Router();
    }
}
