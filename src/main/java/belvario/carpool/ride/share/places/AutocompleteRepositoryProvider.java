/*
 * Dagger factory that builds a new AutocompleteRepository on each get call. It takes the API
 * factory and the locale info from their providers at that moment.
 */
package belvario.carpool.ride.share.places;

import dagger.internal.Factory;
import belvario.carpool.ride.share.net.api.ApiServiceFactory;
import belvario.carpool.ride.share.services.locale.LocaleInfo;

public final class AutocompleteRepositoryProvider implements Factory {
    private final javax.inject.Provider<ApiServiceFactory> placesApiProvider;
    private final javax.inject.Provider<LocaleInfo> sessionProviderProvider;

    public AutocompleteRepositoryProvider(javax.inject.Provider<ApiServiceFactory> placesApiProvider, javax.inject.Provider<LocaleInfo> sessionProviderProvider) {
        this.placesApiProvider = placesApiProvider;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    /**
     * Only wraps the two providers, and nothing is resolved until get or createRepository runs.
     */
    public static AutocompleteRepositoryProvider create(javax.inject.Provider<ApiServiceFactory> placesApiProvider, javax.inject.Provider<LocaleInfo> sessionProviderProvider) {
        return new AutocompleteRepositoryProvider(placesApiProvider, sessionProviderProvider);
    }

    @Override
    public Object get() {
        return createRepository();
    }

    public AutocompleteRepository createRepository() {
        // Each call builds a new repository, and nothing is cached here, so any sharing of one
        // instance has to come from the surrounding component.
        return new AutocompleteRepository(placesApiProvider.get(), sessionProviderProvider.get());
    }
}
