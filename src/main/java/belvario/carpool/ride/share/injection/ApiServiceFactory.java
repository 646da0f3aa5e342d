/*
 * Builds an ApiServiceProvider by pulling an OkHttpClient, the remote config, an analytics
 * tracker, an interceptor provider and a HostProvider from their providers and handing them to
 * ProvidersModule.provideApiServiceProvider. The fields are set once, and the work happens lazily
 * in get, which delegates to createApiServiceProvider. The module creates a new ApiServiceProvider
 * on every call, so repeated get calls never share an instance. A null from the module is rejected
 * with an exception.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.net.interceptor.InterceptorProvider;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ApiServiceProvider> {
    private final ProvidersModule module;
    private final Provider<OkHttpClient> httpClient;
    private final Provider<RemoteConfigProvider> remoteConfig;
    private final Provider<AnalyticsTracker> analyticsTracker;
    private final Provider<InterceptorProvider> interceptorProvider;
    /**
     * Several factories in this package produce a HostProvider, so the binding wired here decides
     * which host the API service targets.
     */
    private final Provider<HostProvider> hostProvider;

    public ApiServiceFactory(
            ProvidersModule module,
            Provider<OkHttpClient> httpClient,
            Provider<RemoteConfigProvider> remoteConfig,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<InterceptorProvider> interceptorProvider,
            Provider<HostProvider> hostProvider) {
        this.module = module;
        this.httpClient = httpClient;
        this.remoteConfig = remoteConfig;
        this.analyticsTracker = analyticsTracker;
        this.interceptorProvider = interceptorProvider;
        this.hostProvider = hostProvider;
    }

    public static ApiServiceFactory create(
            ProvidersModule module,
            Provider<OkHttpClient> httpClient,
            Provider<RemoteConfigProvider> remoteConfig,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<InterceptorProvider> interceptorProvider,
            Provider<HostProvider> hostProvider) {
        return new ApiServiceFactory(
                module, httpClient, remoteConfig, analyticsTracker, interceptorProvider, hostProvider);
    }

    @Override
    public ApiServiceProvider get() {
        return createApiServiceProvider();
    }

    /**
     * The providers are resolved left to right in the module's parameter order. The module then
     * reorders them for the ApiServiceProvider constructor, putting the interceptor provider first
     * and appending a new UrlEventResolver.
     */
    public ApiServiceProvider createApiServiceProvider() {
        return Preconditions.checkNotNull(
                module.provideApiServiceProvider(
                        httpClient.get(),
                        remoteConfig.get(),
                        analyticsTracker.get(),
                        interceptorProvider.get(),
                        hostProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
