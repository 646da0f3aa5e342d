package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.BookingTextProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BookingTextProvider through RemoteConfigModule.provideBookingTextProvider, which
 * returns getBookingTextProvider from the provider.
 */
public final class FeatureFlagFactory implements Factory {
  private final RemoteConfigModule remoteConfigModule;

  private final javax.inject.Provider<RemoteConfigProvider2> remoteConfigProvider;

  public FeatureFlagFactory(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfigProvider2> remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return provideBookingTextProvider();
  }

  public static FeatureFlagFactory create(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfigProvider2> remoteConfigProvider) {
    return new FeatureFlagFactory(remoteConfigModule, remoteConfigProvider);
  }

  /**
   * The provider is queried on every call. If the getter returns null, NullPointerException is
   * thrown with the message below.
   */
  public BookingTextProvider provideBookingTextProvider() {
    return Preconditions.checkNotNull(remoteConfigModule.provideBookingTextProvider(remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
