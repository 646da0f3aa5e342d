/*
 * Static setters for the fragment's package-private presenter and navigator fields, neither of
 * which the fragment assigns itself.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;

public final class EditCarFragmentInjector {
    public static void setPresenter(EditCarFragment instance, EditCarPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(EditCarFragment instance, CreateTripView navigator) {
        instance.navigator = navigator;
    }
}
