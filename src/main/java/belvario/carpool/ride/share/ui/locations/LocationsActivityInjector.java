/*
 * Writes a presenter and a navigator directly into a LocationsActivity's package-private fields,
 * with one static setter per field.
 */
package belvario.carpool.ride.share.ui.locations;

import belvario.carpool.ride.share.ui.location.LocationView;

/**
 * Sets the package-private fields that LocationsActivity leaves for injection.
 */
public final class LocationsActivityInjector {

    public static void injectPresenter(LocationsActivity activity, LocationsContract presenter) {
        // The value is stored as given, with no null check, and replaces any earlier presenter.
        activity.presenter = presenter;
    }

    public static void injectNavigator(LocationsActivity activity, LocationView navigator) {
        activity.navigator = navigator;
    }

}
