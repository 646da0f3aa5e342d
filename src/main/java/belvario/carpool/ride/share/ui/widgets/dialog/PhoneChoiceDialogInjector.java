package belvario.carpool.ride.share.ui.widgets.dialog;

/**
 * Lets the component's inject step assign the presenter from outside the dialog.
 */
public final class PhoneChoiceDialogInjector {
    // Sets the dialog's package-private presenter field.
    public static void injectPresenter(PhoneChoiceDialog dialog, PhoneChoiceView presenter) {
        dialog.presenter = presenter;
    }
}
