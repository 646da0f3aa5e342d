/*
 * Builds the RouterLifecycleBinder for trip info. It fetches a Router and a Navigator from their
 * Providers and passes both to TripInfoModule.provideTripInfoController, which wraps them in a new
 * binder.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripInfoControllerProvider implements Factory {
    private final TripInfoModule module;
    private final Provider<Router> storeProvider;
    private final Provider<Navigator> presenterProvider;

    public TripInfoControllerProvider(final TripInfoModule module, final Provider<Router> storeProvider, final Provider<Navigator> presenterProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.presenterProvider = presenterProvider;
    }

    public static TripInfoControllerProvider create(final TripInfoModule module, final Provider<Router> storeProvider, final Provider<Navigator> presenterProvider) {
        return new TripInfoControllerProvider(module, storeProvider, presenterProvider);
    }

    public RouterLifecycleBinder provideTripInfoController() {
        // The Router is fetched before the Navigator, and both are requested fresh from their
        // Providers on each call. Whether the binder and the Navigator share one Router depends on
        // how the Router binding is scoped. A null binder throws NullPointerException.
        return Preconditions.checkNotNull(module.provideTripInfoController(storeProvider.get(), presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTripInfoController();
    }
}
