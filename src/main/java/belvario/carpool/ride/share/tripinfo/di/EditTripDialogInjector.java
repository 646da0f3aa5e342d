/*
 * Declares injection into an EditTripDialog, with a Builder that takes an EditTripDialogModule
 * before build().
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripDialog;

public interface EditTripDialogInjector {
    void inject(EditTripDialog editTripDialog);

    public interface Builder {
        EditTripDialogInjector build();

        Builder editTripDialogModule(EditTripDialogModule module);
    }
}
