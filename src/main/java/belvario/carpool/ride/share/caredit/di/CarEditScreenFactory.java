/*
 * Produces the car-edit screen's analytics TripCreationFactory from CarEditModule on each get(),
 * rejecting a null result with a NullPointerException.
 */
package belvario.carpool.ride.share.caredit.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;

public final class CarEditScreenFactory implements dagger.internal.Factory {
    private final CarEditModule module;

    public CarEditScreenFactory(CarEditModule module) {
        this.module = module;
    }

    public static CarEditScreenFactory create(CarEditModule module) {
        return new CarEditScreenFactory(module);
    }

    public TripCreationFactory provideScreen() {
        // Each call reads the screen-name string through the module's fragment again and builds a
        // new tracker.
        return Preconditions.checkNotNull(module.provideScreenTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideScreen();
    }
}
