package belvario.carpool.ride.share.di.profile.verification.edit;

import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;

/**
 * Injects edit.PassportFragment, which is a different class from the intro fragment used
 * by IntroSubcomponent.
 */
public interface EditSubcomponent {

    interface EditSubcomponentBuilder {

        EditSubcomponentBuilder setView(PassportFragment view);

        EditSubcomponent build();
    }

    void inject(PassportFragment view);
}
