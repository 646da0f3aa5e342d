/*
 * Declares an injector that hands out a PresenterLifecycle and fills a ProfileNoAuthFragment; the
 * nested builder takes that fragment through setView, then contactComponent() creates the
 * injector.
 */
package belvario.carpool.ride.share.di.profile;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNoAuthFragment;

public interface ContactComponent {

    PresenterLifecycle provideContactView();
    void inject(ProfileNoAuthFragment view);

    interface ContactComponentBuilder {
        ContactComponentBuilder setView(ProfileNoAuthFragment profileNoAuthFragment);

        ContactComponent contactComponent();
    }

}
