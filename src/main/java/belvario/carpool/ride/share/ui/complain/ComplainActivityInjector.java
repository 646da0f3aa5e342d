/*
 * Sets the presenter field on a ComplainActivity directly, which is why that field is
 * package-private.
 */
package belvario.carpool.ride.share.ui.complain;

public final class ComplainActivityInjector {
    public static void injectPresenter(ComplainActivity instance,
                                       ComplainPresenter presenter) {
        instance.presenter = presenter;
    }
}
