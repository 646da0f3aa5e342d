package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.permissions.module.PermissionsComponentProvider;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoFragment;

/**
 * Adds permission components to the shared trip dialog provider and injects TripInfoFragment.
 */
public interface TripInfoComponent extends TripInfoSubcomponent, PermissionsComponentProvider {

    void inject(TripInfoFragment fragment);

    interface TripInfoComponentBuilder {
        TripInfoComponentBuilder setFragment(TripInfoFragment fragment);

        TripInfoComponent build();
    }
}
