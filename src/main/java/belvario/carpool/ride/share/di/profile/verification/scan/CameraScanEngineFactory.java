/*
 * Supplies the ScanEngine through Dagger's Factory interface, resolving the application and the
 * scan step config on each get() and passing both to CameraScanModule.provideScanEngine. The
 * module builds a new SmartIdScanEngine from the config's title and description, so every call
 * returns a new engine; a null result becomes a NullPointerException with the given message.
 */
package belvario.carpool.ride.share.di.profile.verification.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.scan.ScanEngine;
import belvario.carpool.ride.share.ui.profile.verification.scan.ScanStepConfig;

public final class CameraScanEngineFactory implements Factory<ScanEngine> {
  private final CameraScanModule module;

  private final Provider<BelvaRioApplication> applicationProvider;

  private final Provider<ScanStepConfig> scanStepConfigProvider;

  public CameraScanEngineFactory(
      CameraScanModule module,
      Provider<BelvaRioApplication> applicationProvider,
      Provider<ScanStepConfig> scanStepConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.scanStepConfigProvider = scanStepConfigProvider;
  }

  @Override
  public ScanEngine get() {
    return provideScanEngine();
  }

  public static CameraScanEngineFactory create(
      CameraScanModule module,
      Provider<BelvaRioApplication> applicationProvider,
      Provider<ScanStepConfig> scanStepConfigProvider) {
    return new CameraScanEngineFactory(
        module, applicationProvider, scanStepConfigProvider);
  }

  public ScanEngine provideScanEngine() {
    // The step config is read at call time, so the engine gets whatever title and description that
    // provider gives then.
    return Preconditions.checkNotNull(
        module.provideScanEngine(applicationProvider.get(), scanStepConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
