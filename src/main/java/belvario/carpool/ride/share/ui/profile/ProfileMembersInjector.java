/*
 * Static setters that place an ImagePicker and a ProfileEditView into a ProfileFragment's
 * imageHelper and presenter fields, which must be accessible from this package.
 */
package belvario.carpool.ride.share.ui.profile;

import belvario.carpool.ride.share.ui.image.ImagePicker;

public final class ProfileMembersInjector {
    public static void injectImageLoader(ProfileFragment instance, ImagePicker imageHelper) {
        instance.imageHelper = imageHelper;
    }

    public static void injectPresenter(ProfileFragment instance, ProfileEditView presenter) {
        instance.presenter = presenter;
    }
}
