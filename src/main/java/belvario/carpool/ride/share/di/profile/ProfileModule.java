/*
 * Wraps a ProfileNavigationContract in a new PresenterLifecycle; the method is package-private, so
 * only code in this package can call it.
 */
package belvario.carpool.ride.share.di.profile;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNavigationContract;

public class ProfileModule {

    PresenterLifecycle provideProfileView(ProfileNavigationContract viewLifecycle) {
        return new PresenterLifecycle(viewLifecycle);
    }
}
