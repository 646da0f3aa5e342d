package belvario.carpool.ride.share.createtrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.domain.TripEditAction;

/**
 * Supplies the TripEditAction returned by module.getEditAction(). Each get() asks the module again
 * rather than keeping a copy.
 */
public final class TripEditActionProvider implements c {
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

    public TripEditAction provideTripEditAction() {
        return f.e(module.getEditAction(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
