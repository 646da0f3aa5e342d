/*
 * Two static setters copy a SplashPresenter and a RouterLifecycleBinder into the activity's
 * package-private fields, which onCreate registers as callbacks right after component.inject
 * returns.
 */
package belvario.carpool.ride.share.ui.spashscreen;

import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

/**
 * Writes the splash screen's injected fields; SplashComponent.inject calls it.
 */
public final class SplashScreenActivityMembersInjector {
    public static void injectPresenter(SplashScreenActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouterBinder(SplashScreenActivity instance, RouterLifecycleBinder routerBinder) {
        instance.routerBinder = routerBinder;
    }
}
