/*
 * Contract for injecting the intro PassportFragment. The builder takes a ready IntroModule, which
 * already holds that fragment. The built subcomponent also hands out a
 * ProfileEditViewMainComponent.Builder and inherits the methods of PermissionsComponentProvider.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.permissions.module.PermissionsComponentProvider;
import belvario.carpool.ride.share.profile.di.ProfileEditViewMainComponent;
import belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment;

public interface IntroSubcomponent extends PermissionsComponentProvider {

    interface IntroSubcomponentBuilder {

        IntroSubcomponentBuilder setModule(IntroModule introModule);

        IntroSubcomponent build();
    }

    void inject(PassportFragment fragment);

    ProfileEditViewMainComponent.Builder getViewComponent();
}
