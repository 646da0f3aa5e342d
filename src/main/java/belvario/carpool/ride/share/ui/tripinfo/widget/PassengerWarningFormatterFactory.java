/*
 * A Dagger factory that builds a new PassengerWarningFormatter on each get(). The ResourceProvider
 * is taken from the injected Provider at that moment, not when the factory is created.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassengerWarningFormatterFactory implements Factory {

    private final Provider<ResourceProvider> provider;

    public PassengerWarningFormatterFactory(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    public static PassengerWarningFormatterFactory create(Provider<ResourceProvider> provider) {
        return new PassengerWarningFormatterFactory(provider);
    }

    public PassengerWarningFormatter newPassengerFormatter() {
        return new PassengerWarningFormatter(provider.get());
    }

    @Override
    public Object get() {
        return newPassengerFormatter();
    }
}
