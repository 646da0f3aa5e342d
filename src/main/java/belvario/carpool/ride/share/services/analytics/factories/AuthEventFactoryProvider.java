/*
 * Dagger Factory that builds a ReviewFactory from a ResourceProvider; each get() call asks the
 * injected provider for a ResourceProvider and constructs a new ReviewFactory, so nothing is
 * cached here.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthEventFactoryProvider implements Factory<ReviewFactory> {
    /**
     * Resolved on every build, not once at construction.
     */
    private final Provider<ResourceProvider> servicesProvider;

    public AuthEventFactoryProvider(Provider<ResourceProvider> provider) {
        servicesProvider = provider;
    }

    public static AuthEventFactoryProvider of(Provider<ResourceProvider> provider) {
        return new AuthEventFactoryProvider(provider);
    }

    public ReviewFactory createAuthEventFactory() {
        return new ReviewFactory(servicesProvider.get());
    }

    @Override
    public ReviewFactory get() {
        return createAuthEventFactory();
    }
}
