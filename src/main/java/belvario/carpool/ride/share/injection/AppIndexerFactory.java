/*
 * Supplies the c instance returned by AppModule.provideAppIndexer, which calls c.bhG(); each get()
 * calls through again, and a null result raises NullPointerException with the fixed message.
 */
package belvario.carpool.ride.share.injection;

import com.google.firebase.appindexing.c;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppIndexerFactory implements Factory<c> {
  private final AppModule appModule;

  public AppIndexerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AppIndexerFactory create(AppModule appModule) {
    return new AppIndexerFactory(appModule);
  }

  @Override
  public c get() {
    return getAppIndexer();
  }

  /**
   * No dependencies are needed, so only the module is held.
   */
  public c getAppIndexer() {
    return Preconditions.checkNotNull(
        appModule.provideAppIndexer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
