/*
 * Dagger Factory for SearchRequestFactory: every get() obtains a ResourceProvider from the
 * injected provider and constructs a new SearchRequestFactory with it, so no instance is cached or
 * reused.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchRequestFactoryProvider implements Factory<SearchRequestFactory> {
    private final Provider<ResourceProvider> servicesProvider;

    public SearchRequestFactoryProvider(Provider<ResourceProvider> provider) {
        servicesProvider = provider;
    }

    public static SearchRequestFactoryProvider of(Provider<ResourceProvider> provider) {
        return new SearchRequestFactoryProvider(provider);
    }

    /**
     * get() delegates here, and each call to either gives a distinct object.
     */
    public SearchRequestFactory createSearchRequestFactory() {
        return new SearchRequestFactory(servicesProvider.get());
    }

    @Override
    public SearchRequestFactory get() {
        return createSearchRequestFactory();
    }
}
