package belvario.carpool.ride.share.places;

import a.a.c;
import belvario.carpool.ride.share.network.search.CompanySearchClient;
import belvario.carpool.ride.share.services.locale.LocaleInfo;

/**
 * Factory that returns a new BusinessSearchRepository on each get, with no caching between calls.
 */
public final class BusinessSearchRepositoryProvider implements c {
    private final javax.a.a_2<CompanySearchClient> businessApiProvider;
    private final javax.a.a_2<LocaleInfo> sessionProviderProvider;

    public BusinessSearchRepositoryProvider(javax.a.a_2<CompanySearchClient> businessApiProvider, javax.a.a_2<LocaleInfo> sessionProviderProvider) {
        this.businessApiProvider = businessApiProvider;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    public static BusinessSearchRepositoryProvider create(javax.a.a_2<CompanySearchClient> businessApiProvider, javax.a.a_2<LocaleInfo> sessionProviderProvider) {
        return new BusinessSearchRepositoryProvider(businessApiProvider, sessionProviderProvider);
    }

    @Override
    public Object get() {
        return createRepository();
    }

    /**
     * Both dependencies are read from their providers at the moment the repository is built.
     */
    public BusinessSearchRepository createRepository() {
        return new BusinessSearchRepository(businessApiProvider.get(), sessionProviderProvider.get());
    }
}
