/*
 * Dagger factory that builds an AuthRouter from three providers. Each newInstance or get call
 * resolves the activity, the Router and the ChromeNavigator again and creates a new router, so
 * nothing is cached between calls. create is a static shorthand for the constructor, and get
 * returns Object because Factory is used raw.
 */
package belvario.carpool.ride.share.ui.auth.router;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;

public final class AuthRouterFactory implements Factory {

    private final Provider<FragmentActivity> activityProvider;
    private final Provider<Router> navigatorProvider;
    /**
     * Supplies the ChromeNavigator, passed third to the router's constructor.
     */
    private final Provider<ChromeNavigator> routeHistoryProvider;

    public AuthRouterFactory(Provider<FragmentActivity> activityProvider,
                             Provider<Router> fragmentNavigatorProvider,
                             Provider<ChromeNavigator> currentChromeProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = fragmentNavigatorProvider;
        this.routeHistoryProvider = currentChromeProvider;
    }

    public static AuthRouterFactory create(Provider<FragmentActivity> activityProvider,
                                           Provider<Router> fragmentNavigatorProvider,
                                           Provider<ChromeNavigator> currentChromeProvider) {
        return new AuthRouterFactory(activityProvider, fragmentNavigatorProvider, currentChromeProvider);
    }

    public AuthRouter newInstance() {
        // Argument order must match AuthRouter's constructor: activity, then Router, then
        // ChromeNavigator.
        return new AuthRouter(activityProvider.get(), navigatorProvider.get(), routeHistoryProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
