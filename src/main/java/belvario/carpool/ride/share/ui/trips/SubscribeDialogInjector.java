/*
 * Lets injection code outside the dialog set its package-visible presenter field.
 */
package belvario.carpool.ride.share.ui.trips;

public final class SubscribeDialogInjector {

    public static void injectPresenter(SubscribeDialog target, SubscribeDialogPresenter presenter) {
        target.presenter = presenter;
    }
}
