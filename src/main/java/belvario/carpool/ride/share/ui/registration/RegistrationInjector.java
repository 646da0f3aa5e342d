/*
 * Static setters that put dependencies straight into a RegistrationActivity's fields;
 * injectImageLoader assigns the presenter, not an image loader.
 */
package belvario.carpool.ride.share.ui.registration;

import belvario.carpool.ride.share.ui.image.ImagePicker;

public final class RegistrationInjector {

    public static void injectImagePicker(RegistrationActivity target, ImagePicker imagePicker) {
        target.imagePicker = imagePicker;
    }

    public static void injectImageLoader(RegistrationActivity target,
            RegistrationContract presenter) {
        target.presenter = presenter;
    }
}
