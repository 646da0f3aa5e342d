package belvario.carpool.ride.share.ui.profile;

import belvario.carpool.ride.share.ui.image.ImagePicker;

/**
 * Assigns the activity's package-private fields. This must run before the activity uses them.
 */
public final class ProfileEditActivityInjector {

    public static void injectPresenter(ProfileEditActivity activity, ProfileEditContract presenter) {
        activity.presenter = presenter;
    }

    public static void injectImagePicker(ProfileEditActivity activity, ImagePicker imagePicker) {
        activity.imagePicker = imagePicker;
    }
}
