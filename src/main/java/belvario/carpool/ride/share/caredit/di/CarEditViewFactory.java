/*
 * Exposes the CarEditFragment held by CarEditModule as an injectable dependency. Unlike the other
 * car-edit factories, it returns the same fragment on every call rather than a new object.
 */
package belvario.carpool.ride.share.caredit.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.ui.car.CarEditFragment;

public final class CarEditViewFactory implements dagger.internal.Factory {
    private final CarEditModule module;

    public CarEditViewFactory(CarEditModule module) {
        this.module = module;
    }

    public static CarEditViewFactory create(CarEditModule module) {
        return new CarEditViewFactory(module);
    }

    public CarEditFragment provideView() {
        // Fails with a NullPointerException if the module was constructed with a null fragment.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideView();
    }
}
