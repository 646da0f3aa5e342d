/*
 * Injects a SendDocumentDialog; the builder receives the dialog itself before build() returns the
 * subcomponent.
 */
package belvario.carpool.ride.share.di.profile.verification.send;

import belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog;

public interface SendDocumentSubcomponent {

    void inject(SendDocumentDialog fragment);

    interface Builder {

        Builder sendDocumentDialog(SendDocumentDialog dialog);

        SendDocumentSubcomponent build();

    }

}
