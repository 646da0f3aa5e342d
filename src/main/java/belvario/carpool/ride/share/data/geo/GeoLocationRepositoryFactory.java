/*
 * Factory whose get and newRepository each construct a fresh GeoLocationRepository. It takes the
 * Context from the provider at that moment, not when the factory is built.
 */
package belvario.carpool.ride.share.data.geo;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class GeoLocationRepositoryFactory implements Factory {
  private final Provider<Context> contextProvider;

  public GeoLocationRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoLocationRepository get() {
    return newRepository();
  }

  /**
   * Static shorthand for the constructor.
   */
  public static GeoLocationRepositoryFactory create(Provider<Context> contextProvider) {
    return new GeoLocationRepositoryFactory(contextProvider);
  }

  public GeoLocationRepository newRepository() {
    return new GeoLocationRepository(contextProvider.get());
  }
}
