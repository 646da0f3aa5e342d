/*
 * Assigns the presenter to a ReturnTripDialog through its package-visible field.
 */
package belvario.carpool.ride.share.ui.returntrip;

public final class ReturnTripDialogBinder {

    public static void setPresenter(ReturnTripDialog view, ReturnTripContract presenter) {
        view.presenter = presenter;
    }
}
