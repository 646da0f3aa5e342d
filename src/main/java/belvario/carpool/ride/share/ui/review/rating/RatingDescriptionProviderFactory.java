/*
 * Dagger factory for RatingDescriptionProvider. It resolves the ResourceProvider on every call, so
 * each get() builds a fresh description provider.
 */
package belvario.carpool.ride.share.ui.review.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class RatingDescriptionProviderFactory implements Factory {
    private final Provider<ResourceProvider> provider;

    public RatingDescriptionProviderFactory(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    public static RatingDescriptionProviderFactory create(
            Provider<ResourceProvider> provider) {
        return new RatingDescriptionProviderFactory(provider);
    }

    /**
     * The ResourceProvider is fetched from the provider here, not in the constructor, so it is
     * resolved lazily on each build.
     */
    public RatingDescriptionProvider createProvider() {
        return new RatingDescriptionProvider(provider.get());
    }

    @Override
    public Object get() {
        return createProvider();
    }
}
