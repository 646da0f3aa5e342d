/*
 * Dagger-style factory that builds a new ApiKeyInterceptor on each get(), pulling the
 * MeetPointsConfig from its provider at that moment rather than at construction.
 */
package belvario.carpool.ride.share.net.api;

import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiKeyInterceptorFactory implements Factory<ApiKeyInterceptor> {

  private final Provider<MeetPointsConfig> remoteConfigProvider;

  public ApiKeyInterceptorFactory(
      Provider<MeetPointsConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static ApiKeyInterceptorFactory create(
      Provider<MeetPointsConfig> remoteConfigProvider) {
    return new ApiKeyInterceptorFactory(remoteConfigProvider);
  }

  public ApiKeyInterceptor newApiKeyInterceptor() {
    // The provider is asked again on every call, so whether interceptors share one config instance
    // depends on how that provider is bound.
    return new ApiKeyInterceptor(remoteConfigProvider.get());
  }

  @Override
  public ApiKeyInterceptor get() {
    return newApiKeyInterceptor();
  }
}
