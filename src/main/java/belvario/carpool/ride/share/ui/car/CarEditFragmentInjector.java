/*
 * Assigns the presenter to the fragment's package-private field for dependency injection.
 */
package belvario.carpool.ride.share.ui.car;

public final class CarEditFragmentInjector {

    public static void injectPresenter(
            CarEditFragment fragment, CarRemovePresenter presenter) {
        fragment.presenter = presenter;
    }
}
