/*
 * Supplies ExperimentFlags by passing the RemoteConfig from remoteConfigProvider to
 * RemoteConfigModule.provideExperimentFlags, which returns that config's getConfigData() result;
 * get() does the same and returns it as Object.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlags;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeoutConfigFactory implements Factory {
  private final RemoteConfigModule remoteConfigModule;

  /**
   * The provider is fetched on each provideExperimentFlagsInstance call, never at construction.
   */
  private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

  public TimeoutConfigFactory(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return provideExperimentFlagsInstance();
  }

  public static TimeoutConfigFactory create(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new TimeoutConfigFactory(remoteConfigModule, remoteConfigProvider);
  }

  public ExperimentFlags provideExperimentFlagsInstance() {
    // A null ExperimentFlags from the module throws NullPointerException here instead of reaching
    // the class being injected.
    return Preconditions.checkNotNull(remoteConfigModule.provideExperimentFlags(remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
