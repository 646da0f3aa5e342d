package belvario.carpool.ride.share.ui.widgets.dialog;

@SuppressWarnings("WeakerAccess")
public final class ContactDialogBinder {

    /**
     * Sets the package-private contactPresenter field; code outside this package can reach it only
     * through this method.
     */
    public static void bindPresenter(ContactDialog dialog, ContactDialogPresenter presenter) {
        dialog.contactPresenter = presenter;
    }
}
