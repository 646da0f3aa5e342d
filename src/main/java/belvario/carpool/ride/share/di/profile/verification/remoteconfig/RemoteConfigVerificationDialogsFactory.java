/*
 * Supplies the VerificationDialogsProvider through Dagger's Factory interface: it resolves the
 * RemoteConfig provider on each get(), lets the module read its verification dialogs, and throws a
 * NullPointerException with the given message when that read returns null.
 */
package belvario.carpool.ride.share.di.profile.verification.remoteconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.VerificationDialogsProvider;

public final class RemoteConfigVerificationDialogsFactory
    implements Factory<VerificationDialogsProvider> {
  private final RemoteConfigModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteConfigVerificationDialogsFactory(
      RemoteConfigModule module, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public VerificationDialogsProvider get() {
    return provideVerificationDialogs();
  }

  public static RemoteConfigVerificationDialogsFactory create(
      RemoteConfigModule module, Provider<RemoteConfig> remoteConfigProvider) {
    return new RemoteConfigVerificationDialogsFactory(module, remoteConfigProvider);
  }

  /**
   * Nothing is cached, so each call asks RemoteConfig again and may return a different object if
   * the service's answer changes.
   */
  public VerificationDialogsProvider provideVerificationDialogs() {
    return Preconditions.checkNotNull(
        module.provideVerificationDialogs(remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
