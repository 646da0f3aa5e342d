/*
 * Assigns the presenter and the image picker directly into a DriverTripInfoFragment's
 * package-private fields, so injection code in this package can set them without setters.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.ui.image.ImagePicker;

public final class DriverFragmentInjector {

    public static void setImagePresenter(DriverTripInfoFragment fragment, ImagePicker presenter) {
        fragment.imagePresenter = presenter;
    }

    public static void setPresenter(DriverTripInfoFragment fragment, DriverTripInfoPresenter presenter) {
        fragment.presenter = presenter;
    }
}
