/*
 * Declares the profile navigation injector: it extends ProfileComponentParent, hands out a
 * PresenterLifecycle, injects a ProfileNavigationFragment and opens ContactComponent builders from
 * inside itself. Its builder takes the fragment through setProfile, then profileComponent()
 * creates the injector.
 */
package belvario.carpool.ride.share.di.profile;

import belvario.carpool.ride.share.profile.di.ProfileComponentParent;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNavigationFragment;

public interface ProfileComponent extends ProfileComponentParent {

    PresenterLifecycle provideView();
    ContactComponent.ContactComponentBuilder contactBuilder();
    void injectProfile(ProfileNavigationFragment profileNavigationFragment);

    interface ProfileComponentBuilder {
        ProfileComponentBuilder setProfile(ProfileNavigationFragment profile);

        ProfileComponent profileComponent();
    }

}
