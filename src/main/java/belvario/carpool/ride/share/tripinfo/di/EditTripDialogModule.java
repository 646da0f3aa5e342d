/*
 * Wraps an EditTripDialog so it can be supplied as its EditTripView.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripContract;
import belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripDialog;

public class EditTripDialogModule {
    private final EditTripDialog dialog;

    public EditTripDialogModule(EditTripDialog dialog) {
        this.dialog = dialog;
    }

    EditTripContract.EditTripView provideEditTripView() {
        // Returns the same reference passed to the constructor, so the view and the dialog are one
        // object.
        return dialog;
    }

}
