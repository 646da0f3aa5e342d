/*
 * Dagger factory that builds a new ApiAccountRepository on every get(), drawing the API and
 * resource providers from their Providers at that moment. create is a static alternative to the
 * constructor.
 */
package belvario.carpool.ride.share.accounts;

import dagger.internal.Factory;

import javax.inject.Provider;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

/**
 * Implements the raw Factory type, so get() returns Object and createRepository gives the typed
 * result.
 */
public final class ApiAccountRepositoryFactory implements Factory {

    private final Provider<ApiServiceProvider> apiProvider;
    private final Provider<ResourceProvider> resourcesProvider;

    public ApiAccountRepositoryFactory(Provider<ApiServiceProvider> apiProvider, Provider<ResourceProvider>
            resourcesProvider) {
        this.apiProvider = apiProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ApiAccountRepositoryFactory create(
            Provider<ApiServiceProvider> apiProvider, Provider<ResourceProvider>
            resourcesProvider) {
        return new ApiAccountRepositoryFactory(apiProvider, resourcesProvider);
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call yields a separate repository with its own savedPhone
        // state.
        return createRepository();
    }

    public ApiAccountRepository createRepository() {
        return new ApiAccountRepository(apiProvider.get(), resourcesProvider.get());
    }
}
