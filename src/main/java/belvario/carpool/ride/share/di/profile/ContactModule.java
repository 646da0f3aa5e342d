/*
 * Wraps a NoAuthProfileContract in a PresenterLifecycle; every call builds a new wrapper, the same
 * type that ContactComponent.provideContactView returns.
 */
package belvario.carpool.ride.share.di.profile;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.profile.navigation.NoAuthProfileContract;

public class ContactModule {

    public PresenterLifecycle provideContactView(NoAuthProfileContract contract) {
        return new PresenterLifecycle(contract);
    }
}
