/*
 * Assigns the given presenter to the fragment's package-private field, giving the injection code a
 * static way to set it.
 */
package belvario.carpool.ride.share.ui.profile.verification.sent;

public final class RemoteConfigFragmentInjector {
    public static void injectPresenter(RemoteConfigFragment target, RemoteConfigView presenter) {
        target.presenter = presenter;
    }
}
