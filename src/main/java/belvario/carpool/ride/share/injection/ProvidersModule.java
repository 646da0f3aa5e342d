/*
 * Holds the construction recipes called by the factories in this package. Each method takes
 * already-resolved dependencies and builds one object, and the only stored state is the
 * OkHttpClient passed to the constructor. The API, search and geocode host bindings go through
 * buildHost, so each reads its host from remoteConfig.getHostConfigB(). The route, geocoder and
 * company search clients each get a new DefaultRequestInterceptorChain with a NoOpSignerFactory
 * and exactly one interceptor added. Most methods build a new object per call, while getHttpClient
 * returns the stored instance.
 */
package belvario.carpool.ride.share.injection;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.ConfigHostProvider;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.network.retrofit.ApiHostProvider;
import belvario.carpool.ride.share.network.api.RetrofitApiService;
import belvario.carpool.ride.share.network.search.ApiKeyInterceptor;
import belvario.carpool.ride.share.network.search.CompanySearchClient;
import belvario.carpool.ride.share.network.search.GeocoderClient;
import belvario.carpool.ride.share.network.search.JsonFormatInterceptor;
import belvario.carpool.ride.share.network.search.SearchUrlProvider;
import belvario.carpool.ride.share.net.interceptor.InterceptorProvider;
import belvario.carpool.ride.share.network.params.DefaultRequestInterceptorChain;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.net.api.GoogleMapsUrlProvider;
import belvario.carpool.ride.share.network.route.RouteApiClient;
import belvario.carpool.ride.share.network.route.RouteRequestInterceptor;
import belvario.carpool.ride.share.network.signing.NoOpSignerFactory;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.PassportDocUrlMapper;
import belvario.carpool.ride.share.services.analytics.UrlEventResolver;
import belvario.carpool.ride.share.services.analytics.UrlMapper;
import belvario.carpool.ride.share.services.remoteconfig.HostConfig;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import okhttp3.OkHttpClient;

public class ProvidersModule {
    /**
     * This field is never reassigned, so getHttpClient hands out this one instance for the
     * module's lifetime.
     */
    private final OkHttpClient httpClient;

    public ProvidersModule(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    // The host always comes from the config; the key, preferences and resources are not used.
    private HostProvider buildHost(String productionHostKey, HostConfig hostConfig, SharedPreferences preferences, ResourceProvider resourceProvider) {
        // A new ConfigHostProvider is created on each call, so the API, search and geocode
        // bindings each hold their own instance even though they share one HostConfig source.
        return new ConfigHostProvider(hostConfig);
    }

    RouteApiClient provideRouteApiClient(OkHttpClient httpClient, RouteRequestInterceptor config, GoogleMapsUrlProvider googleMapsUrlProvider, NetworkConfig networkConfig) {
        // Each client gets its own new chain, so an interceptor added here is never seen by the
        // geocoder or company search clients, which build separate chains.
        RequestInterceptorChain interceptorChain = new DefaultRequestInterceptorChain(new NoOpSignerFactory());
        interceptorChain.addInterceptor(config);
        // The RouteApiClient constructor takes the chain second and the URL provider last, which
        // differs from this method's parameter order.
        return new RouteApiClient(httpClient, interceptorChain, networkConfig, googleMapsUrlProvider);
    }

    GoogleMapsUrlProvider provideGoogleMapsUrlProvider(BelvaRioApplication application, MeetPointsConfig meetPointsConfig) {
        return new GoogleMapsUrlProvider(application, meetPointsConfig);
    }

    ApiServiceProvider provideApiServiceProvider(OkHttpClient httpClient, RemoteConfigProvider remoteConfig, AnalyticsTracker analyticsTracker, InterceptorProvider interceptorProvider, HostProvider hostProvider) {
        // A new UrlEventResolver is created for every ApiServiceProvider, so resolvers are not
        // shared between instances.
        return new ApiServiceProvider(interceptorProvider, remoteConfig, analyticsTracker, httpClient, hostProvider, new UrlEventResolver());
    }

    RetrofitApiService provideRetrofitApiService(OkHttpClient httpClient,
                                                         NetworkConfig networkConfig,
                                                         HostProvider hostProvider,
                                                         AnalyticsTracker analyticsTracker,
                                                         UrlMapper urlMapper) {
        // The arguments go through in parameter order. The UrlMapper is whatever the graph binds,
        // such as the PassportDocUrlMapper from createDefaultAnalytics.
        return new RetrofitApiService(
                httpClient,
                networkConfig,
                hostProvider,
                analyticsTracker,
                urlMapper);
    }

    public GeocoderClient provideGeocoderClient(OkHttpClient httpClient,
                                                HostProvider hostProvider,
                                                NetworkConfig networkConfig,
                                                JsonFormatInterceptor jsonFormatInterceptor) {
        // This follows the same pattern as the route client: the JSON format interceptor is the
        // one interceptor added to a fresh chain.
        RequestInterceptorChain interceptorChain = new DefaultRequestInterceptorChain(new NoOpSignerFactory());
        interceptorChain.addInterceptor(jsonFormatInterceptor);
        return new GeocoderClient(httpClient,
                hostProvider,
                interceptorChain, networkConfig);
    }

    public CompanySearchClient provideCompanySearchClient(
            OkHttpClient httpClient,
            HostProvider hostProvider,
            NetworkConfig networkConfig,
            ApiKeyInterceptor requestInterceptorChain) {
        RequestInterceptorChain interceptorChain = new DefaultRequestInterceptorChain(new NoOpSignerFactory());
        interceptorChain.addInterceptor(requestInterceptorChain);
        // The ApiKeyInterceptor parameter is added to a fresh chain, and the client receives the
        // chain rather than the interceptor itself.
        return new CompanySearchClient(httpClient, hostProvider, interceptorChain, networkConfig);
    }

    HostProvider provideDefaultApiHost(ResourceProvider resourceProvider, SharedPreferences preferences) {
        // Unlike provideApiHost, the host here comes from an ApiHostProvider built on resources
        // alone, with no remote config involved.
        return new ApiHostProvider(resourceProvider);
    }

    HostProvider provideApiHost(ResourceProvider resourceProvider, RemoteConfigProvider remoteConfig, SharedPreferences preferences) {
        // The API, search and geocode hosts all pass getHostConfigB, so they share one HostConfig
        // source and differ only in what wraps them. Here the ConfigHostProvider is returned bare.
        return buildHost(resourceProvider.getString(R.string.api_host_key), remoteConfig.getHostConfigB(), preferences, resourceProvider);
    }

    HostProvider provideSearchUrlProvider(RemoteConfigProvider remoteConfig, BelvaRioApplication belvaRioApplication, ResourceProvider resourceProvider, SharedPreferences preferences) {
        // This host is built the same way as the API host. The map host key read from resources
        // does not change which HostConfig is used.
        HostProvider searchHostProvider = buildHost(resourceProvider.getString(R.string.map_host_key), remoteConfig.getHostConfigB(), preferences, resourceProvider);
        // The wrapper adds the application, the meet-points config from remote config and the
        // search URL string from resources. provideGeocodeUrlProvider below repeats these steps
        // with the geocode URL string instead.
        return new SearchUrlProvider(searchHostProvider, belvaRioApplication, remoteConfig.getMeetPointsConfig(), resourceProvider.getString(R.string.proxy_yandex_maps_search_api_url));
    }

    HostProvider provideGeocodeUrlProvider(RemoteConfigProvider remoteConfig, BelvaRioApplication belvaRioApplication, ResourceProvider resourceProvider, SharedPreferences preferences) {
        HostProvider geocodeHostProvider = buildHost(resourceProvider.getString(R.string.map_host_key), remoteConfig.getHostConfigB(), preferences, resourceProvider);
        return new SearchUrlProvider(geocodeHostProvider, belvaRioApplication, remoteConfig.getMeetPointsConfig(),
                resourceProvider.getString(R.string.proxy_yandex_maps_geocode_api_url));
    }

    SharedPreferences providePreferences(BelvaRioApplication application) {
        // Returns the application's default preferences store, so every place this binding is
        // injected reads and writes the same store.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    OkHttpClient getHttpClient() {
        // Returns the constructor's instance unchanged. A null passed to the constructor surfaces
        // only when HttpClientFactory checks the result.
        return httpClient;
    }

    UrlMapper createDefaultAnalytics() {
        // Creates a new PassportDocUrlMapper on each call from no inputs.
        return new PassportDocUrlMapper();
    }
}
