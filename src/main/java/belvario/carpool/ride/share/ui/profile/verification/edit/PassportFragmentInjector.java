/*
 * Assigns the presenter straight into PassportFragment's package-private field.
 */
package belvario.carpool.ride.share.ui.profile.verification.edit;

public final class PassportFragmentInjector {
    public static void inject(PassportFragment fragment, PassportPresenter presenter) {
        fragment.presenter = presenter;
    }
}
