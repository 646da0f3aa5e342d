/*
 * Exposes the Search held by TripsListModule, through both provideView and the raw get().
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.ui.trips.model.Search;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsListViewProvider implements Factory {
    private final TripsListModule module;

    public TripsListViewProvider(final TripsListModule module) {
        this.module = module;
    }

    public static TripsListViewProvider create(final TripsListModule module) {
        return new TripsListViewProvider(module);
    }

    public Search provideView() {
        // getView returns the field set at construction. A module built with a null Search
        // therefore makes every call throw NullPointerException.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideView();
    }
}
