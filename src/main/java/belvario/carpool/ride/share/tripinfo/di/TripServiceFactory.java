package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.navigation.Destination2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns the module's Destination2 from provideTripDetailsStore.
 */
public final class TripServiceFactory implements Factory<Destination2> {

    private final TripInfoModule module;

    public TripServiceFactory(TripInfoModule module) {
        this.module = module;
    }

    public static TripServiceFactory create(TripInfoModule module) {
        return new TripServiceFactory(module);
    }

    @Override
    public Destination2 get() {
        return provideTripService();
    }

    public Destination2 provideTripService() {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTripDetailsStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
