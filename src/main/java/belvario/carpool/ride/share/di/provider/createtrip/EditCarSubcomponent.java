/*
 * Declares the injector for EditCarFragment, also a CarComponentHolder, with a builder that takes
 * the fragment through activity and then builds the subcomponent.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment;

public interface EditCarSubcomponent extends CarComponentHolder {
    void inject(EditCarFragment view);

    interface Builder {
        EditCarSubcomponent build();

        Builder activity(EditCarFragment instance);
    }
}
