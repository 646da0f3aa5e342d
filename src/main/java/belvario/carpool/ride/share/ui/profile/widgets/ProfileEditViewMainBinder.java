/*
 * Injects a ProfileWidget as the main view's presenter by direct field assignment.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

public final class ProfileEditViewMainBinder {

    public static void bind(ProfileEditViewMain view, ProfileWidget preferencePresenter) {
        view.presenter = preferencePresenter;
    }

}
