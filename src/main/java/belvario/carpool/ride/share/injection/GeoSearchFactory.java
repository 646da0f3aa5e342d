/*
 * Builds a GeocoderClient. The get method resolves an OkHttpClient, a HostProvider, the
 * NetworkConfig and a JsonFormatInterceptor, and ProvidersModule.provideGeocoderClient then adds
 * that interceptor to a new DefaultRequestInterceptorChain backed by a NoOpSignerFactory before
 * constructing the client. Each get therefore yields a new client with its own chain. The steps
 * mirror GeoCodeFactory except for the client and interceptor types, and a null from the module
 * raises an exception.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.network.search.GeocoderClient;
import belvario.carpool.ride.share.network.search.JsonFormatInterceptor;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class GeoSearchFactory implements Factory<GeocoderClient> {
    private final ProvidersModule module;
    private final Provider<OkHttpClient> httpClient;
    private final Provider<HostProvider> hostProvider;
    private final Provider<NetworkConfig> networkConfig;
    /**
     * This interceptor is the only one the module adds to the client's new chain.
     */
    private final Provider<JsonFormatInterceptor> jsonFormatInterceptor;

    public GeoSearchFactory(
            ProvidersModule module,
            Provider<OkHttpClient> httpClient,
            Provider<HostProvider> hostProvider,
            Provider<NetworkConfig> networkConfig,
            Provider<JsonFormatInterceptor> jsonFormatInterceptor) {
        this.module = module;
        this.httpClient = httpClient;
        this.hostProvider = hostProvider;
        this.networkConfig = networkConfig;
        this.jsonFormatInterceptor = jsonFormatInterceptor;
    }

    public static GeoSearchFactory create(
            ProvidersModule module,
            Provider<OkHttpClient> httpClient,
            Provider<HostProvider> hostProvider,
            Provider<NetworkConfig> networkConfig,
            Provider<JsonFormatInterceptor> jsonFormatInterceptor) {
        return new GeoSearchFactory(module, httpClient, hostProvider, networkConfig, jsonFormatInterceptor);
    }

    @Override
    public GeocoderClient get() {
        return createGeocoderClient();
    }

    /**
     * The module passes the chain, not the interceptor itself, to GeocoderClient and places it
     * third, between the host provider and the network config.
     */
    public GeocoderClient createGeocoderClient() {
        return Preconditions.checkNotNull(
                module.provideGeocoderClient(
                        httpClient.get(),
                        hostProvider.get(),
                        networkConfig.get(),
                        jsonFormatInterceptor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
