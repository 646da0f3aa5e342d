/*
 * Declares the injection contract for CarEditFragment: a Builder takes a CarEditModule and builds
 * the component, whose inject method fills the fragment's dependencies.
 */
package belvario.carpool.ride.share.caredit.di;

import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.ui.car.CarEditFragment;

public interface CarEditComponent extends CarComponentHolder {
    void inject(CarEditFragment fragment);

    interface Builder {
        Builder carEditModule(CarEditModule module);

        CarEditComponent build();
    }
}
