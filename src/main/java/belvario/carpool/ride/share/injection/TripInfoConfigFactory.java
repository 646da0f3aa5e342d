/*
 * Supplies TimingConfig through RemoteConfigModule.provideTimingConfig, which reads
 * getAppRateConfig() from the RemoteConfig that remoteConfigProvider returns; construction only
 * stores both references.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.TimingConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripInfoConfigFactory implements Factory {
  private final RemoteConfigModule remoteConfigModule;

  /**
   * The provider is queried once each time provideTimingConfigInstance runs.
   */
  private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

  public TripInfoConfigFactory(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return provideTimingConfigInstance();
  }

  public static TripInfoConfigFactory create(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new TripInfoConfigFactory(remoteConfigModule, remoteConfigProvider);
  }

  public TimingConfig provideTimingConfigInstance() {
    // A null from the module becomes a NullPointerException carrying the message shown; otherwise
    // the TimingConfig is returned as is.
    return Preconditions.checkNotNull(remoteConfigModule.provideTimingConfig(remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
