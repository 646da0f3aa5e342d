/*
 * Dagger factory that creates a fresh DeferredFetcher on every get() or newFetcher() call, asking
 * the provider for the UrlQueryBuilder each time; whether those builders are shared depends on the
 * provider's binding, not on this class.
 */
package belvario.carpool.ride.share.interactor;

import dagger.internal.Factory;

import belvario.carpool.ride.share.api.UrlQueryBuilder;

public final class DeferredFetcherFactory implements Factory {
    private final javax.inject.Provider<UrlQueryBuilder> apiProvider;

    public DeferredFetcherFactory(javax.inject.Provider<UrlQueryBuilder> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static DeferredFetcherFactory create(javax.inject.Provider<UrlQueryBuilder> apiProvider) {
        return new DeferredFetcherFactory(apiProvider);
    }

    public DeferredFetcher newFetcher() {
        return new DeferredFetcher(apiProvider.get());
    }

    @Override
    public Object get() {
        return newFetcher();
    }
}
