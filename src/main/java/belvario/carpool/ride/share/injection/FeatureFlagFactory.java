/*
 * Supplies the BookingTextProvider by having RemoteConfigModule pull it from the RemoteConfig that
 * remoteConfigProvider returns; construction only stores the module and the provider, and all work
 * happens when get() or provideBookingTextProvider() is called.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.BookingTextProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagFactory implements Factory {
  private final RemoteConfigModule remoteConfigModule;

  private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

  public FeatureFlagFactory(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return provideBookingTextProvider();
  }

  public static FeatureFlagFactory create(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new FeatureFlagFactory(remoteConfigModule, remoteConfigProvider);
  }

  public BookingTextProvider provideBookingTextProvider() {
    // This delegates to remoteConfig.getBookingTextProvider(); if that returns null, checkNotNull
    // throws NullPointerException rather than handing null to the consumer.
    return Preconditions.checkNotNull(remoteConfigModule.provideBookingTextProvider(remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
