/*
 * Supplies the ApiServiceProvider from the network.retrofit package by resolving an OkHttpClient,
 * NetworkConfig, HostProvider, AnalyticsTracker and UrlMapper and passing them to
 * ProvidersModule.provideRetrofitApiService. Unlike most factories in this package, it is tied to
 * ProvidersModule rather than AppModule. Its HostProvider input is the type that
 * SettingsStoreFactory produces.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.network.retrofit.ApiServiceProvider;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UrlMapper;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class RideRepositoryFactory implements Factory<ApiServiceProvider> {
  /**
   * Owner of provideRetrofitApiService; this factory only gathers that method's arguments.
   */
  private final ProvidersModule module;

  /**
   * The HTTP client is fetched on every get(), so whether services share one client depends on how
   * that provider is bound.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<NetworkConfig> remoteConfigProvider;

  private final Provider<HostProvider> storageProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<UrlMapper> analyticsGroupProvider;

  public RideRepositoryFactory(
      ProvidersModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkConfig> remoteConfigProvider,
      Provider<HostProvider> storageProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UrlMapper> analyticsGroupProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsGroupProvider = analyticsGroupProvider;
  }

  @Override
  public ApiServiceProvider get() {
    return createRideRepository();
  }

  public static RideRepositoryFactory create(
      ProvidersModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkConfig> remoteConfigProvider,
      Provider<HostProvider> storageProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UrlMapper> analyticsGroupProvider) {
    return new RideRepositoryFactory(
        module,
        httpClientProvider,
        remoteConfigProvider,
        storageProvider,
        analyticsProvider,
        analyticsGroupProvider);
  }

  /**
   * All five providers are resolved, in the module's parameter order, before the module is called;
   * a null result throws NullPointerException with the fixed message.
   */
  public ApiServiceProvider createRideRepository() {
    return Preconditions.checkNotNull(
        module.provideRetrofitApiService(
            httpClientProvider.get(),
            remoteConfigProvider.get(),
            storageProvider.get(),
            analyticsProvider.get(),
            analyticsGroupProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
