/*
 * Builds a RouteApiClient. The get method resolves an OkHttpClient, a RouteRequestInterceptor, a
 * GoogleMapsUrlProvider and the NetworkConfig, and ProvidersModule.provideRouteApiClient adds the
 * interceptor to a new DefaultRequestInterceptorChain with a NoOpSignerFactory before constructing
 * the client. RouteSourceFactory produces a GoogleMapsUrlProvider of the type consumed here. Each
 * get creates a new client and chain, and a null module result raises an exception.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.net.api.GoogleMapsUrlProvider;
import belvario.carpool.ride.share.network.route.RouteApiClient;
import belvario.carpool.ride.share.network.route.RouteRequestInterceptor;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class RouteProviderFactory implements Factory<RouteApiClient> {
    private final ProvidersModule module;
    private final Provider<OkHttpClient> httpClient;
    /**
     * The field is named routeConfig but holds a RouteRequestInterceptor, which the module adds as
     * the only interceptor on the new chain.
     */
    private final Provider<RouteRequestInterceptor> routeConfig;
    private final Provider<GoogleMapsUrlProvider> googleMapsUrlProvider;
    private final Provider<NetworkConfig> networkConfig;

    public RouteProviderFactory(
            ProvidersModule module,
            Provider<OkHttpClient> httpClient,
            Provider<RouteRequestInterceptor> routeConfig,
            Provider<GoogleMapsUrlProvider> googleMapsUrlProvider,
            Provider<NetworkConfig> networkConfig) {
        this.module = module;
        this.httpClient = httpClient;
        this.routeConfig = routeConfig;
        this.googleMapsUrlProvider = googleMapsUrlProvider;
        this.networkConfig = networkConfig;
    }

    public static RouteProviderFactory create(
            ProvidersModule module,
            Provider<OkHttpClient> httpClient,
            Provider<RouteRequestInterceptor> routeConfig,
            Provider<GoogleMapsUrlProvider> googleMapsUrlProvider,
            Provider<NetworkConfig> networkConfig) {
        return new RouteProviderFactory(
                module, httpClient, routeConfig, googleMapsUrlProvider, networkConfig);
    }

    @Override
    public RouteApiClient get() {
        return createRouteApiClient();
    }

    /**
     * The providers are resolved in this order, but the module passes the chain second and the URL
     * provider last to the RouteApiClient constructor, so the client's argument order differs.
     */
    public RouteApiClient createRouteApiClient() {
        return Preconditions.checkNotNull(
                module.provideRouteApiClient(
                        httpClient.get(),
                        routeConfig.get(),
                        googleMapsUrlProvider.get(),
                        networkConfig.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
