/*
 * Builds a new PresenterLifecycle around the given chooser view on every call and keeps no state.
 */
package belvario.carpool.ride.share.di.auth.social;

import belvario.carpool.ride.share.ui.auth.AuthChooserContract;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public class SocialAuthModule {

    PresenterLifecycle createComponent(AuthChooserContract view) {
        return new PresenterLifecycle(view);
    }
}
