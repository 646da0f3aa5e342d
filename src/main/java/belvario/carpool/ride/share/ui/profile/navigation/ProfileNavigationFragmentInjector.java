/*
 * Writes the package-private presenter field of a ProfileNavigationFragment, which only code in
 * this package can reach.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

public final class ProfileNavigationFragmentInjector {

    public static void injectPresenter(ProfileNavigationFragment fragment, ProfileNavigationContract presenter) {
        fragment.presenter = presenter;
    }
}
