/*
 * Adapts CreateTripModule.provideCreateTripDelegate to Dagger's Factory interface. Both get() and
 * provideCreateTripView call the module each time, so every call yields a new TripEditState. A
 * null from the module becomes a NullPointerException carrying the message shown.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

public final class ProvideCreateTripViewFactory implements Factory {
    private final CreateTripModule module;

    public ProvideCreateTripViewFactory(CreateTripModule module) {
        this.module = module;
    }

    public TripEditState provideCreateTripView() {
        return Preconditions.checkNotNull(this.module.provideCreateTripDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideCreateTripViewFactory create(CreateTripModule module) {
        return new ProvideCreateTripViewFactory(module);
    }

    @Override
    public Object get() {
        return this.provideCreateTripView();
    }
}
