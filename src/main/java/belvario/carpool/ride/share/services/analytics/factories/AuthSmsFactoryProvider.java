/*
 * Dagger factory that builds a new AuthSmsFactory on each call. It fetches the ResourceProvider
 * from the injected Provider at that moment, not when this factory is constructed.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthSmsFactoryProvider implements Factory {

    private final Provider<ResourceProvider> provider;

    public AuthSmsFactoryProvider(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    /**
     * Static creator that gives the same result as calling the constructor.
     */
    public static AuthSmsFactoryProvider create(Provider<ResourceProvider> resourceProvider) {
        return new AuthSmsFactoryProvider(resourceProvider);
    }

    public AuthSmsFactory createAuthSmsFactory() {
        return new AuthSmsFactory(provider.get());
    }

    @Override
    public Object get() {
        return createAuthSmsFactory();
    }
}
