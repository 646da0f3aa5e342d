/*
 * Writes the package-private presenter field of a ProfileNoAuthFragment, which only code in this
 * package can reach.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

public final class NoAuthProfileFragmentInjector {

    public static void injectPresenter(ProfileNoAuthFragment fragment, NoAuthProfileContract presenter) {
        fragment.presenter = presenter;
    }
}
