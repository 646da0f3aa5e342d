/*
 * Component of the profile screen: it adds a router lifecycle binder and the error component to
 * the dialog presenter and parent bindings, and its Builder takes the ProfileActivity before
 * build.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.dialog.component.DialogPresenterComponentProvider;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.profile.ProfileActivity;

public interface ProfileComponent extends DialogPresenterComponentProvider, ProfileComponentParent {

    RouterLifecycleBinder router();

    ErrorComponent exceptionHandler();

    interface Builder {

        Builder bindActivity(ProfileActivity activity);

        ProfileComponent build();
    }
}
