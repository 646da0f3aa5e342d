/*
 * Supplies BelvaRioApplication by reading AppModule.getApplication(); the factory adds no
 * construction of its own.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<BelvaRioApplication> {
  private final AppModule appModule;

  public ApplicationFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ApplicationFactory create(AppModule appModule) {
    return new ApplicationFactory(appModule);
  }

  @Override
  public BelvaRioApplication get() {
    return getApplication();
  }

  public BelvaRioApplication getApplication() {
    // If AppModule was constructed with a null application, this throws NullPointerException here
    // rather than later in a consumer.
    return Preconditions.checkNotNull(appModule.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
