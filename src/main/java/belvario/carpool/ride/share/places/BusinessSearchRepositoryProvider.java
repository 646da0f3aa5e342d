/*
 * Dagger factory that builds a new BusinessSearchRepository on each get call. It takes the search
 * client and the locale info from their providers at that moment.
 */
package belvario.carpool.ride.share.places;

import dagger.internal.Factory;
import belvario.carpool.ride.share.network.search.CompanySearchClient;
import belvario.carpool.ride.share.services.locale.LocaleInfo;

public final class BusinessSearchRepositoryProvider implements Factory {
    private final javax.inject.Provider<CompanySearchClient> businessApiProvider;
    private final javax.inject.Provider<LocaleInfo> sessionProviderProvider;

    public BusinessSearchRepositoryProvider(javax.inject.Provider<CompanySearchClient> businessApiProvider, javax.inject.Provider<LocaleInfo> sessionProviderProvider) {
        this.businessApiProvider = businessApiProvider;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    /**
     * Only wraps the two providers, and nothing is resolved until get or createRepository runs.
     */
    public static BusinessSearchRepositoryProvider create(javax.inject.Provider<CompanySearchClient> businessApiProvider, javax.inject.Provider<LocaleInfo> sessionProviderProvider) {
        return new BusinessSearchRepositoryProvider(businessApiProvider, sessionProviderProvider);
    }

    @Override
    public Object get() {
        return createRepository();
    }

    public BusinessSearchRepository createRepository() {
        // Each call builds a new repository, and nothing is cached here, so any sharing of one
        // instance has to come from the surrounding component.
        return new BusinessSearchRepository(businessApiProvider.get(), sessionProviderProvider.get());
    }
}
