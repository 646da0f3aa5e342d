/*
 * Supplies the licence document config through Dagger's Factory interface: get() delegates to
 * provideLicenceConfig, which asks the module and turns a null result into a NullPointerException
 * carrying the given message.
 */
package belvario.carpool.ride.share.di.profile.verification.licence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public final class LicenceConfigFactory implements Factory<DocumentVerifyConfig> {
  private final LicenceConfigModule module;

  public LicenceConfigFactory(LicenceConfigModule module) {
    this.module = module;
  }

  @Override
  public DocumentVerifyConfig get() {
    return provideLicenceConfig();
  }

  public static LicenceConfigFactory create(LicenceConfigModule module) {
    return new LicenceConfigFactory(module);
  }

  /**
   * No value is cached, so each call reaches the module again.
   */
  public DocumentVerifyConfig provideLicenceConfig() {
    return Preconditions.checkNotNull(
        module.provideLicenceConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
