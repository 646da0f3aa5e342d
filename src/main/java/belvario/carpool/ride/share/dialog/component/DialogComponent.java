/*
 * Declares an injector for ContactDialog; its builder receives the dialog through setDialog, and
 * build then creates the component.
 */
package belvario.carpool.ride.share.dialog.component;

import belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog;

public interface DialogComponent {

    void inject(ContactDialog dialog);

    interface Builder {

        DialogComponent build();

        Builder setDialog(ContactDialog dialog);
    }

}
