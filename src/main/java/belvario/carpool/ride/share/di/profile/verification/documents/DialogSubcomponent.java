/*
 * Contract for injecting an AvailableDocumentsDialog: setView hands the dialog to the builder and
 * returns the builder for chaining, build creates the subcomponent, and inject fills the dialog.
 */
package belvario.carpool.ride.share.di.profile.verification.documents;

import belvario.carpool.ride.share.ui.profile.verification.documents.AvailableDocumentsDialog;

public interface DialogSubcomponent {

    interface DialogSubcomponentBuilder {

        DialogSubcomponentBuilder setView(AvailableDocumentsDialog view);

        DialogSubcomponent build();
    }

    void inject(AvailableDocumentsDialog dialog);
}
