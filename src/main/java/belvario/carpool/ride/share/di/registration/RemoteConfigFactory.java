/*
 * Obtains the FaceDetectionProvider by handing a RemoteConfig to
 * RegistrationModule.provideRemoteConfigRepository, which asks it for its face-detection provider.
 * The instance path reads the RemoteConfig from the stored provider on each call. The static proxy
 * needs no factory object, and both paths apply the same null check.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Two paths into the module: get() through the stored provider, or the static proxy for callers
 * already holding a RemoteConfig.
 */
public final class RemoteConfigFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteConfigFactory(RegistrationModule module,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static RemoteConfigFactory create(RegistrationModule module,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RemoteConfigFactory(module, remoteConfigProvider);
  }

  public static FaceDetectionProvider proxyProvideRemoteConfigRepository(RegistrationModule module,
      RemoteConfig configProvider) {
    // Callers must supply both the module and the config themselves. A null result throws
    // NullPointerException, just as in the instance path.
    return Preconditions.checkNotNull(
        module.provideRemoteConfigRepository(configProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public FaceDetectionProvider getRemoteConfigRepository() {
    // Nothing is cached, so the provider is asked for a RemoteConfig again on every call.
    return Preconditions.checkNotNull(
        module.provideRemoteConfigRepository(remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getRemoteConfigRepository();
  }
}
