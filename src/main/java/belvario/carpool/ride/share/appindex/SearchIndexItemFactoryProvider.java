/*
 * Dagger factory for SearchIndexItemFactory that holds providers for the URL builder and the
 * resource provider. On every get or createFactory call it fetches both again and builds a new
 * factory from them.
 */
package belvario.carpool.ride.share.appindex;

import javax.inject.Provider;

import belvario.carpool.ride.share.deeplink.SearchUrlBuilder;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;

public final class SearchIndexItemFactoryProvider implements Factory {

    private final Provider<SearchUrlBuilder> urlBuilderProvider;
    private final Provider<ResourceProvider> resourcesProvider;

    public SearchIndexItemFactoryProvider(final Provider<SearchUrlBuilder> urlBuilderProvider,
                                          final Provider<ResourceProvider> resourcesProvider) {
        this.urlBuilderProvider = urlBuilderProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static SearchIndexItemFactoryProvider create(final Provider<SearchUrlBuilder> urlBuilderProvider,
                                                        final Provider<ResourceProvider> resourcesProvider) {
        return new SearchIndexItemFactoryProvider(urlBuilderProvider, resourcesProvider);
    }

    /**
     * Arguments are evaluated left to right, so the URL builder is fetched before the resources,
     * matching the constructor's parameter order; get returns this same result typed as Object.
     */
    public SearchIndexItemFactory createFactory() {
        return new SearchIndexItemFactory(urlBuilderProvider.get(), resourcesProvider.get());
    }

    @Override
    public Object get() {
        return createFactory();
    }
}
