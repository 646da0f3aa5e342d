/*
 * Builds a CompanySearchClient. The get method resolves an OkHttpClient, a HostProvider, the
 * NetworkConfig and an ApiKeyInterceptor, and ProvidersModule.provideCompanySearchClient then adds
 * the interceptor to a new DefaultRequestInterceptorChain backed by a NoOpSignerFactory before
 * constructing the client. Each call therefore yields a new client with its own chain. The factory
 * keeps no state beyond the injected module and providers, and a null from the module becomes an
 * exception.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.network.search.ApiKeyInterceptor;
import belvario.carpool.ride.share.network.search.CompanySearchClient;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class GeoCodeFactory implements Factory<CompanySearchClient> {
    private final ProvidersModule module;
    private final Provider<OkHttpClient> httpClient;
    private final Provider<HostProvider> hostProvider;
    private final Provider<NetworkConfig> networkConfig;
    /**
     * This interceptor is the only one the module adds to the client's new chain.
     */
    private final Provider<ApiKeyInterceptor> apiKeyInterceptor;

    public GeoCodeFactory(
            ProvidersModule module,
            Provider<OkHttpClient> httpClient,
            Provider<HostProvider> hostProvider,
            Provider<NetworkConfig> networkConfig,
            Provider<ApiKeyInterceptor> apiKeyInterceptor) {
        this.module = module;
        this.httpClient = httpClient;
        this.hostProvider = hostProvider;
        this.networkConfig = networkConfig;
        this.apiKeyInterceptor = apiKeyInterceptor;
    }

    public static GeoCodeFactory create(
            ProvidersModule module,
            Provider<OkHttpClient> httpClient,
            Provider<HostProvider> hostProvider,
            Provider<NetworkConfig> networkConfig,
            Provider<ApiKeyInterceptor> apiKeyInterceptor) {
        return new GeoCodeFactory(
                module, httpClient, hostProvider, networkConfig, apiKeyInterceptor);
    }

    @Override
    public CompanySearchClient get() {
        return createCompanySearchClient();
    }

    /**
     * The providers are queried left to right (client, host, network config, interceptor) before
     * the module runs, and an exception from any of them escapes get unchanged.
     */
    public CompanySearchClient createCompanySearchClient() {
        return Preconditions.checkNotNull(
                module.provideCompanySearchClient(
                        httpClient.get(),
                        hostProvider.get(),
                        networkConfig.get(),
                        apiKeyInterceptor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
