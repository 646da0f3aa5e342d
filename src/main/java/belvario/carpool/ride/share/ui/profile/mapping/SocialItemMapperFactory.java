/*
 * Dagger factory for SocialItemMapper. Each get or createMapper call builds a new mapper with the
 * ResourceProvider fetched from the provider at that moment, so nothing is cached. create is a
 * static shorthand for the constructor.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

final public class SocialItemMapperFactory implements Factory {
    private final Provider<ResourceProvider> resourcesProvider;

    public SocialItemMapperFactory(final Provider<ResourceProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static SocialItemMapperFactory create(
            final Provider<ResourceProvider> resourcesProvider) {
        return new SocialItemMapperFactory(resourcesProvider);
    }

    public SocialItemMapper createMapper() {
        return new SocialItemMapper(
                resourcesProvider.get());
    }

    @Override
    public Object get() {
        // Factory is implemented raw here, so get is typed as Object and delegates to the typed
        // createMapper.
        return createMapper();
    }
}
