/*
 * Resolves the trip RouterProvider for injection by delegating to TripInfoModule with no other
 * inputs. Whether repeated get() calls share one instance depends on that module.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.navigation.RouterProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns the module's RouterProvider from provideTripDetailsStore.
 */
public final class TripServiceFactory implements Factory<RouterProvider> {

    private final TripInfoModule module;

    public TripServiceFactory(TripInfoModule module) {
        this.module = module;
    }

    public static TripServiceFactory create(TripInfoModule module) {
        return new TripServiceFactory(module);
    }

    @Override
    public RouterProvider get() {
        return provideTripService();
    }

    public RouterProvider provideTripService() {
        // checkNotNull turns a null from the module into NullPointerException carrying this
        // message, so get() never returns null.
        return Preconditions.checkNotNull(module.provideTripDetailsStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
