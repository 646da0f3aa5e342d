/*
 * Contract for the social sign-in chooser graph. The Builder takes the AuthChooserActivity and a
 * SocialAuthScreenType before build(). The built component injects that activity and exposes its
 * PresenterLifecycle.
 */
package belvario.carpool.ride.share.di.auth.social;

import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.ui.auth.AuthChooserActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public interface SocialAuthComponent {
    PresenterLifecycle getPresenterLifecycle();

    void inject(AuthChooserActivity authChooserActivity);

    /* Builder for subcomponent. */
    interface Builder {
        Builder setView(AuthChooserActivity authChooserActivity);
        Builder setType(SocialAuthScreenType type);
        SocialAuthComponent build();
    }
}
