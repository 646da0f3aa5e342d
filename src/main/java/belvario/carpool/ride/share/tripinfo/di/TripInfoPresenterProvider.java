/*
 * Assembles the Navigator for trip info. Four Providers, for the activity, Router, RouteMapFactory
 * and ChromeNavigator, are kept from construction and read only when provideTripInfoPresenter or
 * get() runs. TripInfoModule.provideTripInfoPresenter then combines them into a new
 * TripInfoNavigator.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.tripinfo.RouteMapFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripInfoPresenterProvider implements Factory {
    private final TripInfoModule module;
    private final Provider<android.support.v4.app.FragmentActivity> activityProvider;
    private final Provider<Router> storeProvider;
    private final Provider<RouteMapFactory> modelProvider;
    /**
     * Supplies the ChromeNavigator passed last to the module.
     */
    private final Provider<ChromeNavigator> keyProvider;

    public TripInfoPresenterProvider(final TripInfoModule module, final Provider<android.support.v4.app.FragmentActivity> activityProvider,
                                     final Provider<Router> storeProvider, final Provider<RouteMapFactory> modelProvider,
                                     final Provider<ChromeNavigator> keyProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.storeProvider = storeProvider;
        this.modelProvider = modelProvider;
        this.keyProvider = keyProvider;
    }

    public static TripInfoPresenterProvider create(final TripInfoModule module, final Provider<android.support.v4.app.FragmentActivity> activityProvider,
                                                   final Provider<Router> storeProvider, final Provider<RouteMapFactory> modelProvider,
                                                   final Provider<ChromeNavigator> keyProvider) {
        return new TripInfoPresenterProvider(module, activityProvider, storeProvider, modelProvider, keyProvider);
    }

    public Navigator provideTripInfoPresenter() {
        // The four get() calls run in argument order, activity first, and an exception from any of
        // them stops the build. The module always returns a new TripInfoNavigator, so the null
        // check does not fire with the module as shown.
        return Preconditions.checkNotNull(module.provideTripInfoPresenter(activityProvider.get(), storeProvider.get(), modelProvider.get(), keyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTripInfoPresenter();
    }
}
