/*
 * Sets the fragment's package-private presenter and navigator fields from outside the fragment; it
 * can reach them only because it sits in the same package.
 */
package belvario.carpool.ride.share.ui.createtrip.details;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;

public final class EditTripDetailsFragmentInjector {

    public static void injectPresenter(EditTripDetailsFragment target, TripDetailsPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectNavigator(EditTripDetailsFragment target, CreateTripView navigator) {
        target.navigator = navigator;
    }
}
