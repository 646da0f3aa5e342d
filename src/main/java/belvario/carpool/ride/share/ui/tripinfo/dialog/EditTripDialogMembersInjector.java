package belvario.carpool.ride.share.ui.tripinfo.dialog;

/**
 * Writes the presenter straight into the dialog's presenter field.
 */
public final class EditTripDialogMembersInjector {
  public static void injectPresenter(EditTripDialog instance, EditTripContract presenter) {
    instance.presenter = presenter;
  }
}
