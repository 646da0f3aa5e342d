package belvario.carpool.ride.share.di.profile.navigation;

import belvario.carpool.ride.share.di.profile.ContactComponent;
import belvario.carpool.ride.share.profile.di.ProfileComponentParent;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNavigationFragment;

/**
 * Component of the profile tab (ProfileNavigationFragment), built from
 * NavigationComponent.getSupportSubcomponentBuilder(). Its children read it through the tab
 * fragment: the signed-out screen builds its ContactComponent here, the profile screen its
 * ProfileFragmentComponent (ProfileComponentParent).
 */
public interface ProfileComponent extends ProfileComponentParent {

    void injectProfile(ProfileNavigationFragment fragment);

    /**
     * The tab presenter's lifecycle, added to the fragment's components.
     */
    ComponentBase provideView();

    ContactComponent.ContactComponentBuilder contactBuilder();

    interface ProfileComponentBuilder {
        ProfileComponentBuilder fragment(ProfileNavigationFragment fragment);

        ProfileComponent build();
    }
}
