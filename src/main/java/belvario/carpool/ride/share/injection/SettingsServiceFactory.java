/*
 * Supplies ResourceProvider by passing the resolved application to
 * AppModule.provideSettingsService, which wraps it in an AndroidResourceProvider.
 * AccountHelperFactory and SettingsStoreFactory each take a provider of this same type.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsServiceFactory implements Factory<ResourceProvider> {
  private final AppModule appModule;

  private final Provider<BelvaRioApplication> applicationProvider;

  public SettingsServiceFactory(
      AppModule appModule, Provider<BelvaRioApplication> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceProvider get() {
    return getSettingsService();
  }

  public static SettingsServiceFactory create(
      AppModule appModule, Provider<BelvaRioApplication> applicationProvider) {
    return new SettingsServiceFactory(appModule, applicationProvider);
  }

  /**
   * Each call re-resolves the application and builds a new AndroidResourceProvider; a null result
   * throws NullPointerException.
   */
  public ResourceProvider getSettingsService() {
    return Preconditions.checkNotNull(
        appModule.provideSettingsService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
