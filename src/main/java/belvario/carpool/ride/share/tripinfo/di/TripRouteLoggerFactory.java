/*
 * Provides the route screen's NamedComponent through TripRouteModule.createTripRouteLogger. Each
 * get() returns a new one labelled "TripRouteFragment", and no other inputs are needed.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.ui.components.NamedComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripRouteLoggerFactory implements Factory<NamedComponent> {

    private final TripRouteModule module;

    public TripRouteLoggerFactory(TripRouteModule module) {
        this.module = module;
    }

    public static TripRouteLoggerFactory create(TripRouteModule module) {
        return new TripRouteLoggerFactory(module);
    }

    @Override
    public NamedComponent get() {
        return provideTripRouteLogger();
    }

    public NamedComponent provideTripRouteLogger() {
        // Throws NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                module.createTripRouteLogger(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
