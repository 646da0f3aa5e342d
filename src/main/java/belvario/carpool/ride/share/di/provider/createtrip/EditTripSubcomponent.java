/*
 * Declares the injector for EditCarsFragment, with a builder that takes the fragment through
 * activity before build.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsFragment;

public interface EditTripSubcomponent {
    void inject(EditCarsFragment activity);

    interface Builder {
        EditTripSubcomponent build();

        Builder activity(EditCarsFragment builder);
    }
}
