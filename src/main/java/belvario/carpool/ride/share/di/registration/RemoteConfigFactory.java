package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Two paths into the module: get() through the stored provider, or the static proxy for callers
 * already holding a RemoteConfigProvider2.
 */
public final class RemoteConfigFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<RemoteConfigProvider2> remoteConfigProvider;

  public RemoteConfigFactory(RegistrationModule module,
      Provider<RemoteConfigProvider2> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static RemoteConfigFactory create(RegistrationModule module,
      Provider<RemoteConfigProvider2> remoteConfigProvider) {
    return new RemoteConfigFactory(module, remoteConfigProvider);
  }

  /**
   * Applies the same null check as getRemoteConfigRepository without needing a factory instance.
   */
  public static FaceDetectionProvider proxyProvideRemoteConfigRepository(RegistrationModule module,
      RemoteConfigProvider2 configProvider) {
    return Preconditions.checkNotNull(
        module.provideRemoteConfigRepository(configProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public FaceDetectionProvider getRemoteConfigRepository() {
    // A null FaceDetectionProvider from the config throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRemoteConfigRepository(remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getRemoteConfigRepository();
  }
}
