/*
 * Supplies the passport document config through Dagger's Factory interface: get() delegates to
 * providePassportConfig, which asks the module and turns a null result into a NullPointerException
 * carrying the given message.
 */
package belvario.carpool.ride.share.di.profile.verification.passport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public final class PassportConfigFactory implements Factory<DocumentVerifyConfig> {
  private final PassportConfigModule module;

  public PassportConfigFactory(PassportConfigModule module) {
    this.module = module;
  }

  @Override
  public DocumentVerifyConfig get() {
    return providePassportConfig();
  }

  public static PassportConfigFactory create(PassportConfigModule module) {
    return new PassportConfigFactory(module);
  }

  /**
   * No value is cached, so each call reaches the module again.
   */
  public DocumentVerifyConfig providePassportConfig() {
    return Preconditions.checkNotNull(
        module.providePassportConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
