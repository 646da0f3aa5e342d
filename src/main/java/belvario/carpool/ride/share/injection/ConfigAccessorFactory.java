/*
 * Supplies the TripCreateConfigProvider by asking RemoteConfigModule to read it from the
 * RemoteConfig that remoteConfigProvider returns. The RemoteConfig is fetched again on every call,
 * so whatever scoping that provider has decides whether callers see one config source or several.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigAccessorFactory implements Factory {
  private final RemoteConfigModule remoteConfigModule;

  /**
   * Nothing is fetched at construction; the provider is consulted only inside
   * provideTripCreateConfigProviderInstance.
   */
  private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

  public ConfigAccessorFactory(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return provideTripCreateConfigProviderInstance();
  }

  public static ConfigAccessorFactory create(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new ConfigAccessorFactory(remoteConfigModule, remoteConfigProvider);
  }

  public TripCreateConfigProvider provideTripCreateConfigProviderInstance() {
    // The module returns remoteConfig.getTripCreateConfig() unchanged, and a null result throws
    // NullPointerException here.
    return Preconditions.checkNotNull(remoteConfigModule.provideTripCreateConfigProvider(remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
