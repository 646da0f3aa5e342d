/*
 * Dagger factory that produces a new LocationNameLoader on each get() call. It resolves the
 * GeocoderClient from the injected provider every time.
 */
package belvario.carpool.ride.share.services.location;

import belvario.carpool.ride.share.network.search.GeocoderClient;

public final class LocationNameLoaderFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<GeocoderClient> geocoderClientProvider;

  public LocationNameLoaderFactory(javax.inject.Provider<GeocoderClient> geocoderClientProvider) {
    this.geocoderClientProvider = geocoderClientProvider;
  }

  public LocationNameLoader provideInstance() {
    return new LocationNameLoader(geocoderClientProvider.get());
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same provider.
   */
  public static LocationNameLoaderFactory of(javax.inject.Provider<GeocoderClient> geocoderClientProvider) {
    return new LocationNameLoaderFactory(geocoderClientProvider);
  }
}
