package belvario.carpool.ride.share.di.profile.verification.edit;

import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;

/**
 * Injects passport2.PassportFragment, which is a different class from the passport4 fragment used
 * by IntroSubcomponent.
 */
public interface EditSubcomponent {

    interface EditSubcomponentBuilder {

        EditSubcomponentBuilder setView(PassportFragment view);

        EditSubcomponent build();
    }

    void inject(PassportFragment view);
}
