/*
 * Declares the injector for AddCarFragment, which also inherits CarComponentHolder, plus a builder
 * that takes the fragment through setView and then builds it.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment;

public interface CreateTripSubcomponent extends CarComponentHolder {
    void inject(AddCarFragment view);

    interface Builder {
        CreateTripSubcomponent build();

        Builder setView(AddCarFragment value);
    }
}
