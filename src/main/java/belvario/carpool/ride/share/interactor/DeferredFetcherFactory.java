package belvario.carpool.ride.share.interactor;

import a.a.c;

import belvario.carpool.ride.share.api2.UrlQueryBuilder;

/**
 * Every get() builds a new DeferredFetcher. It asks apiProvider for a UrlQueryBuilder each time
 * and caches nothing here.
 */
public final class DeferredFetcherFactory implements c {
    private final javax.a.a_2<UrlQueryBuilder> apiProvider;

    public DeferredFetcherFactory(javax.a.a_2<UrlQueryBuilder> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static DeferredFetcherFactory create(javax.a.a_2<UrlQueryBuilder> apiProvider) {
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
