/*
 * Supplies the d instance returned by AppModule.provideAppIndexingAction, which calls d.bhH();
 * each get() calls through again, and a null result raises NullPointerException with the fixed
 * message.
 */
package belvario.carpool.ride.share.injection;

import com.google.firebase.appindexing.d;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppIndexingActionFactory implements Factory<d> {
  private final AppModule appModule;

  public AppIndexingActionFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AppIndexingActionFactory create(AppModule appModule) {
    return new AppIndexingActionFactory(appModule);
  }

  @Override
  public d get() {
    return getAppIndexingAction();
  }

  /**
   * No providers are involved, only the module call and the null check.
   */
  public d getAppIndexingAction() {
    return Preconditions.checkNotNull(
        appModule.provideAppIndexingAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
