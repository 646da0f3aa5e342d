/*
 * Supplies the TripEditAction from PostCreateTripModule.getEditAction. get forwards to
 * provideTripEditAction, so untyped and typed callers share one path.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.domain.TripEditAction;

public final class TripEditActionProvider implements Factory {
    private final PostCreateTripModule module;

    public TripEditActionProvider(PostCreateTripModule module) {
        this.module = module;
    }

    public static TripEditActionProvider create(PostCreateTripModule module) {
        return new TripEditActionProvider(module);
    }

    @Override
    public Object get() {
        return provideTripEditAction();
    }

    /**
     * The module is asked on every call, and a null result becomes a NullPointerException with the
     * quoted message.
     */
    public TripEditAction provideTripEditAction() {
        return Preconditions.checkNotNull(module.getEditAction(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
