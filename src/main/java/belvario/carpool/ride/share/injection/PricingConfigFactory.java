/*
 * Supplies the ExperimentConfig by asking RemoteConfigModule.provideExperimentConfig to read it
 * from the RemoteConfig that remoteConfigProvider returns; get() returns the same value as
 * provideExperimentConfigInstance, but untyped, as the raw Factory interface requires.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.ExperimentConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PricingConfigFactory implements Factory {
  private final RemoteConfigModule remoteConfigModule;

  /**
   * The provider is consulted only inside provideExperimentConfigInstance, once per call.
   */
  private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

  public PricingConfigFactory(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return provideExperimentConfigInstance();
  }

  public static PricingConfigFactory create(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new PricingConfigFactory(remoteConfigModule, remoteConfigProvider);
  }

  public ExperimentConfig provideExperimentConfigInstance() {
    // The module returns remoteConfig.getExperimentConfig() unchanged, and a null result is
    // rejected with NullPointerException.
    return Preconditions.checkNotNull(remoteConfigModule.provideExperimentConfig(remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
