/*
 * Supplies the FaceDetectionProvider by fetching RemoteConfig from its provider and letting
 * IntroModule.provideRemoteConfig read the value out of it.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Queries RemoteConfig again on every get; nothing is cached here.
 */
public final class RemoteConfigFactory implements Factory {
  private final IntroModule module;

  /**
   * Its get runs before the module method, so RemoteConfig is obtained first and only then asked
   * for the face detection setting.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteConfigFactory(IntroModule module, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static RemoteConfigFactory create(
      IntroModule module, Provider<RemoteConfig> remoteConfigProvider) {
    return new RemoteConfigFactory(module, remoteConfigProvider);
  }

  public FaceDetectionProvider provideRemoteConfig() {
    // The NullPointerException thrown for a null result carries this message, which states the
    // contract of the provides method.
    return Preconditions.checkNotNull(module.provideRemoteConfig(remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Raw Factory form of provideRemoteConfig, returning Object.
    return provideRemoteConfig();
  }
}
