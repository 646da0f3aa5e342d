/*
 * Sets the fragment's package-private presenter field from outside the fragment.
 */
package belvario.carpool.ride.share.ui.viewer;

public final class ViewersInjector {
    public static void injectPresenter(ViewersFragment fragment, ViewersPresenter presenter) {
        fragment.presenter = presenter;
    }
}
