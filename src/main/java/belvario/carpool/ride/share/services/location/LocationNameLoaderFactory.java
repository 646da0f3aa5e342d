package belvario.carpool.ride.share.services.location;

import belvario.carpool.ride.share.network.search.GeocoderClient;

/**
 * Builds a new LocationNameLoader on every provideInstance or get call, asking the provider for
 * the GeocoderClient each time.
 */
public final class LocationNameLoaderFactory implements a.a.c {
  private final javax.a.a_2<GeocoderClient> geocoderClientProvider;

  public LocationNameLoaderFactory(javax.a.a_2<GeocoderClient> geocoderClientProvider) {
    this.geocoderClientProvider = geocoderClientProvider;
  }

  public LocationNameLoader provideInstance() {
    return new LocationNameLoader(geocoderClientProvider.get());
  }

  @Override
  public Object get() {
    // get returns Object; it only delegates to provideInstance.
    return provideInstance();
  }

  public static LocationNameLoaderFactory of(javax.a.a_2<GeocoderClient> geocoderClientProvider) {
    return new LocationNameLoaderFactory(geocoderClientProvider);
  }
}
