/*
 * Sets the package-visible navigator and presenter fields of TripsFragment from outside, with one
 * static setter per field.
 */
package belvario.carpool.ride.share.ui.trips;

import belvario.carpool.ride.share.ui.location.LocationView;

public final class TripsFragmentInjector {

    public static void injectNavigator(TripsFragment fragment, LocationView navigator) {
        fragment.navigator = navigator;
    }

    public static void injectPresenter(TripsFragment fragment, TripsPresenter presenter) {
        fragment.presenter = presenter;
    }

}
