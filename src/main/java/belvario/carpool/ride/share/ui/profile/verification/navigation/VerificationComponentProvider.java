/*
 * Exposes one shared static provider whose get and createComponent each return a new
 * DefaultVerificationComponent, so every caller receives a separate component.
 */
package belvario.carpool.ride.share.ui.profile.verification.navigation;

import dagger.internal.Factory;

public final class VerificationComponentProvider implements Factory {
    private static final VerificationComponentProvider INSTANCE = new VerificationComponentProvider();

    public static VerificationComponentProvider getInstance() {
        return INSTANCE;
    }

    public DefaultVerificationComponent createComponent() {
        return new DefaultVerificationComponent();
    }

    @Override
    public Object get() {
        return createComponent();
    }
}
