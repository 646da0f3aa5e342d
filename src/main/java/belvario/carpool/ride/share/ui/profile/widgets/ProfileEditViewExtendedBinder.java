/*
 * Injects the presenter by writing it straight into the view's presenter field.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

public final class ProfileEditViewExtendedBinder {

    public static void bind(ProfileEditViewExtended view, ProfileEditPresenter presenter) {
        view.presenter = presenter;
    }

}
