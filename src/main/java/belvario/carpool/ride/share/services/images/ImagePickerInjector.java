/*
 * Assigns the fragment's package-private presenter field from outside the fragment, as member
 * injection.
 */
package belvario.carpool.ride.share.services.images;

public final class ImagePickerInjector {

    public static void injectPresenter(ImagePickerFragment target, ImagePickerView presenter) {
        target.presenter = presenter;
    }
}
