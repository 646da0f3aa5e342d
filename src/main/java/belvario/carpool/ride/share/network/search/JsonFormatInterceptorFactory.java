/*
 * Dagger factory producing JsonFormatInterceptor instances from the MeetPointsConfig its provider
 * supplies.
 */
package belvario.carpool.ride.share.network.search;

import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonFormatInterceptorFactory implements Factory<JsonFormatInterceptor> {
  private final Provider<MeetPointsConfig> provider;

  public JsonFormatInterceptorFactory(Provider<MeetPointsConfig> provider) {
    this.provider = provider;
  }

  /**
   * No caching: every call, including get(), fetches a config from the provider and builds a new
   * interceptor.
   */
  public JsonFormatInterceptor createInterceptor() {
    return new JsonFormatInterceptor(provider.get());
  }

  @Override
  public JsonFormatInterceptor get() {
    return createInterceptor();
  }

  /**
   * Static entry point that only wraps the provider.
   */
  public static JsonFormatInterceptorFactory create(Provider<MeetPointsConfig> provider) {
    return new JsonFormatInterceptorFactory(provider);
  }
}
