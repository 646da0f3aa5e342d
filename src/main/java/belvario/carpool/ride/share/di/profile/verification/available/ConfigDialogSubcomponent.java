/*
 * Contract for injecting an AvailableDialog: the builder receives the dialog through
 * carEditModule, build yields the subcomponent, and inject fills the dialog.
 */
package belvario.carpool.ride.share.di.profile.verification.available;

import belvario.carpool.ride.share.ui.profile.verification.available.AvailableDialog;

public interface ConfigDialogSubcomponent {

    interface ConfigDialogSubcomponentBuilder {

        ConfigDialogSubcomponentBuilder carEditModule(AvailableDialog view);

        ConfigDialogSubcomponent build();
    }

    void inject(AvailableDialog view);
}
