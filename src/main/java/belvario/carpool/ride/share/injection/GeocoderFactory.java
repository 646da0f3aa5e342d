/*
 * Supplies an Android Geocoder by resolving the application from its provider and passing it to
 * AppModule.provideGeocoder, which constructs a new Geocoder bound to that context.
 */
package belvario.carpool.ride.share.injection;

import android.location.Geocoder;

import belvario.carpool.ride.share.BelvaRioApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
  private final AppModule appModule;

  private final Provider<BelvaRioApplication> applicationProvider;

  public GeocoderFactory(AppModule appModule, Provider<BelvaRioApplication> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Geocoder get() {
    return getGeocoder();
  }

  public static GeocoderFactory create(
      AppModule appModule, Provider<BelvaRioApplication> applicationProvider) {
    return new GeocoderFactory(appModule, applicationProvider);
  }

  /**
   * The application provider is resolved on each call, so every get() yields a separate Geocoder;
   * a null result from the module becomes a NullPointerException.
   */
  public Geocoder getGeocoder() {
    return Preconditions.checkNotNull(
        appModule.provideGeocoder(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
