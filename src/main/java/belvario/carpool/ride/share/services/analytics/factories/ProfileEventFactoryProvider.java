/*
 * Dagger Factory for ProfileEventFactory: each get() fetches a ResourceProvider from the injected
 * provider and constructs a fresh ProfileEventFactory, which reads its base name from resources at
 * that moment. No instance is cached.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileEventFactoryProvider implements Factory<ProfileEventFactory> {
    private final Provider<ResourceProvider> servicesProvider;

    public ProfileEventFactoryProvider(Provider<ResourceProvider> provider) {
        servicesProvider = provider;
    }

    public static ProfileEventFactoryProvider of(Provider<ResourceProvider> provider) {
        return new ProfileEventFactoryProvider(provider);
    }

    /**
     * Both get() and this method return a new instance on every call.
     */
    public ProfileEventFactory createProfileEventFactory() {
        return new ProfileEventFactory(servicesProvider.get());
    }

    @Override
    public ProfileEventFactory get() {
        return createProfileEventFactory();
    }
}
