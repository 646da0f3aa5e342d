/*
 * Dagger factory that builds an ApiKeyInterceptor from the MeetPointsConfig its provider supplies.
 */
package belvario.carpool.ride.share.network.search;

import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiKeyInterceptorFactory implements Factory<ApiKeyInterceptor> {
  private final Provider<MeetPointsConfig> provider;

  public ApiKeyInterceptorFactory(Provider<MeetPointsConfig> provider) {
    this.provider = provider;
  }

  /**
   * Nothing is cached: each call, including get(), asks the provider for a config and returns a
   * new interceptor.
   */
  public ApiKeyInterceptor createInterceptor() {
    return new ApiKeyInterceptor(provider.get());
  }

  @Override
  public ApiKeyInterceptor get() {
    return createInterceptor();
  }

  public static ApiKeyInterceptorFactory create(Provider<MeetPointsConfig> provider) {
    return new ApiKeyInterceptorFactory(provider);
  }
}
