/*
 * Exposes the RouteMapFactory created by TripInfoModule.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.ui.tripinfo.RouteMapFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripInfoModelProvider implements Factory {
    private final TripInfoModule module;

    public TripInfoModelProvider(final TripInfoModule module) {
        this.module = module;
    }

    public static TripInfoModelProvider create(final TripInfoModule module) {
        return new TripInfoModelProvider(module);
    }

    public RouteMapFactory provideTripInfoModel() {
        // The module constructs a new RouteMapFactory on each call, so two requests yield two
        // distinct objects and this null check does not fire.
        return Preconditions.checkNotNull(module.provideTripInfoModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTripInfoModel();
    }
}
