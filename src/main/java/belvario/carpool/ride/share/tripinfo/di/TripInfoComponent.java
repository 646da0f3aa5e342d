package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.permissions.module.PermissionsComponentProvider;
import belvario.carpool.ride.share.ui.tripinfo.DriverTripInfoFragment;

/**
 * Adds permission components to the shared trip dialog provider and injects DriverTripInfoFragment.
 */
public interface TripInfoComponent extends TripInfoSubcomponent, PermissionsComponentProvider {

    void inject(DriverTripInfoFragment fragment);

    interface TripInfoComponentBuilder {
        TripInfoComponentBuilder fragment(DriverTripInfoFragment fragment);

        TripInfoComponent build();
    }
}
