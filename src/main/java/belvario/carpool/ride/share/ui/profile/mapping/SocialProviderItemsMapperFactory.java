/*
 * Dagger factory for SocialProviderItemsMapper. Every get or createMapper call constructs a new
 * mapper around the ResourceProvider the injected provider currently returns, with no caching. The
 * static create method only wraps the constructor.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

final public class SocialProviderItemsMapperFactory implements Factory {
    private final Provider<ResourceProvider> resourcesProvider;

    public SocialProviderItemsMapperFactory(final Provider<ResourceProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static SocialProviderItemsMapperFactory create(
            final Provider<ResourceProvider> resourcesProvider) {
        return new SocialProviderItemsMapperFactory(resourcesProvider);
    }

    public SocialProviderItemsMapper createMapper() {
        return new SocialProviderItemsMapper(
                resourcesProvider.get());
    }

    /**
     * The raw Factory type makes get return Object, so it delegates to the typed createMapper.
     */
    @Override
    public Object get() {
        return createMapper();
    }
}
