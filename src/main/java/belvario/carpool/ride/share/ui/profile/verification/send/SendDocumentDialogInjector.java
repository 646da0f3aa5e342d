/*
 * Assigns the given presenter to the dialog's package-private field, giving the injection code a
 * static way to set it.
 */
package belvario.carpool.ride.share.ui.profile.verification.send;

public final class SendDocumentDialogInjector {
    public static void injectPresenter(SendDocumentDialog target, SendDocumentContract presenter) {
        target.presenter = presenter;
    }
}
