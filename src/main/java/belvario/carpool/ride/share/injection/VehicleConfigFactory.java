/*
 * Supplies InsuranceConfig by passing the RemoteConfig from remoteConfigProvider to
 * RemoteConfigModule.provideInsuranceConfig, which returns that config's getRideConfig() result
 * unchanged; get() returns the same value as Object.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.InsuranceConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleConfigFactory implements Factory {
  private final RemoteConfigModule remoteConfigModule;

  /**
   * The provider is resolved only when provideInsuranceConfigInstance runs, once per call.
   */
  private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

  public VehicleConfigFactory(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return provideInsuranceConfigInstance();
  }

  public static VehicleConfigFactory create(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new VehicleConfigFactory(remoteConfigModule, remoteConfigProvider);
  }

  public InsuranceConfig provideInsuranceConfigInstance() {
    // checkNotNull turns a null InsuranceConfig into a NullPointerException with the message
    // shown, so callers never receive null.
    return Preconditions.checkNotNull(remoteConfigModule.provideInsuranceConfig(remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
