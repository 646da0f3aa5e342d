/*
 * Sets a BasePlateView's package-private presenter field from outside the class, with both sides
 * sharing the same item type.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.domain.ErrorDetails;

public final class PlateViewInjector<T extends ErrorDetails> {
    public static <T extends ErrorDetails> void injectPresenter(BasePlateView<T> view, PlateCardPresenter<T> presenter) {
        view.presenter = presenter;
    }
}
