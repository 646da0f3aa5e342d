/*
 * Supplies AppVersionChecker through AppModule.provideLocalStore, which builds it from the
 * module's own application field rather than from a provider.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.version.AppVersionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStoreFactory implements Factory<AppVersionChecker> {
  private final AppModule appModule;

  public LocalStoreFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static LocalStoreFactory create(AppModule appModule) {
    return new LocalStoreFactory(appModule);
  }

  @Override
  public AppVersionChecker get() {
    return getLocalStore();
  }

  /**
   * Each call returns a new checker; a null result throws NullPointerException.
   */
  public AppVersionChecker getLocalStore() {
    return Preconditions.checkNotNull(
        appModule.provideLocalStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
