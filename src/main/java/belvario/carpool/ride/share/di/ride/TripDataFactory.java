/*
 * Supplies the review screen's Router through ReviewModule.provideTripData, which creates a new
 * Router on each call, so this factory shares nothing between get() calls. The null check enforces
 * the non-null contract.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.Router;

public final class TripDataFactory implements dagger.internal.Factory {
    private final ReviewModule module;

    public TripDataFactory(ReviewModule module) {

        this.module = module;
    }

    public static TripDataFactory create(ReviewModule module) {

        return new TripDataFactory(module);
    }

    @Override
    public Object get() {

        return getTripData();
    }

    public Router getTripData() {

        return dagger.internal.Preconditions.checkNotNull(module.provideTripData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
