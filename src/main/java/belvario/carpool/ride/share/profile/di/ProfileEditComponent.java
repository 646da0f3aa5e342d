/*
 * Defines the profile edit graph: it injects a ProfileEditActivity and exposes its
 * RouterLifecycleBinder, ErrorComponent and ComponentView. It also hands out builders for the
 * extended and main profile views and for car editing, and it inherits
 * PermissionsComponentProvider. Its Builder takes a ProfileEditModule, which carries the activity
 * instance.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.caredit.di.CarEditComponent;
import belvario.carpool.ride.share.permissions.module.PermissionsComponentProvider;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;

public interface ProfileEditComponent extends PermissionsComponentProvider {

    void inject(ProfileEditActivity activity);

    RouterLifecycleBinder router();

    ErrorComponent exceptionHandler();

    ComponentView eventTracker();

    ProfileEditViewExtendedComponent.Builder screenBuilder();

    ProfileEditViewMainComponent.Builder profileBuilder();

    CarEditComponent.Builder fieldBuilder();

    interface Builder {

        Builder bindModule(ProfileEditModule module);

        ProfileEditComponent build();
    }
}
