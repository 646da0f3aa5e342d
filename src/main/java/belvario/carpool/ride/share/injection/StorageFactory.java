/*
 * Supplies LocaleInfo by passing the resolved application to AppModule.provideStorage, which
 * constructs an AndroidLocaleInfo around it.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.locale.LocaleInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<LocaleInfo> {
  private final AppModule appModule;

  private final Provider<BelvaRioApplication> applicationProvider;

  public StorageFactory(AppModule appModule, Provider<BelvaRioApplication> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocaleInfo get() {
    return getStorage();
  }

  public static StorageFactory create(
      AppModule appModule, Provider<BelvaRioApplication> applicationProvider) {
    return new StorageFactory(appModule, applicationProvider);
  }

  /**
   * Every get() re-resolves the application and builds a new AndroidLocaleInfo; a null result from
   * the module throws NullPointerException with the fixed message.
   */
  public LocaleInfo getStorage() {
    return Preconditions.checkNotNull(
        appModule.provideStorage(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
