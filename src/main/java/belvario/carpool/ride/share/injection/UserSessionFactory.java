/*
 * Supplies ScreenStore through AppModule.provideUserSession, which looks it up with
 * ServiceLocator.from(application) rather than constructing it.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.navigation.ScreenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionFactory implements Factory<ScreenStore> {
  private final AppModule appModule;

  private final Provider<BelvaRioApplication> applicationProvider;

  public UserSessionFactory(
      AppModule appModule, Provider<BelvaRioApplication> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScreenStore get() {
    return getUserSession();
  }

  public static UserSessionFactory create(
      AppModule appModule, Provider<BelvaRioApplication> applicationProvider) {
    return new UserSessionFactory(appModule, applicationProvider);
  }

  /**
   * Because the value comes from the locator, whether callers share one ScreenStore is decided
   * there rather than here; a null lookup result throws NullPointerException.
   */
  public ScreenStore getUserSession() {
    return Preconditions.checkNotNull(
        appModule.provideUserSession(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
