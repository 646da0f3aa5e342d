/*
 * Supplies the Router for the declined-reason screen from RideDeclinedReasonModule.provideTrip.
 * That method calls new, so each get() yields a fresh Router, and a null result would throw
 * NullPointerException.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.Router;

public final class RideDeclinedTripFactory implements dagger.internal.Factory {
    private final RideDeclinedReasonModule module;

    public RideDeclinedTripFactory(RideDeclinedReasonModule module) {

        this.module = module;
    }

    public static RideDeclinedTripFactory create(RideDeclinedReasonModule module) {

        return new RideDeclinedTripFactory(module);
    }

    @Override
    public Object get() {

        return getTrip();
    }

    public Router getTrip() {

        return dagger.internal.Preconditions.checkNotNull(module.provideTrip(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
