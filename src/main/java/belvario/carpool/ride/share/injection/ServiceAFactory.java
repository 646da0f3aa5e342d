/*
 * Supplies ReferrerHolder through AppModule.provideServiceA, which constructs a new one per call;
 * ApplicationComponent exposes the same type through getServiceA.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.deeplink.ReferrerHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceAFactory implements Factory<ReferrerHolder> {
  private final AppModule appModule;

  public ServiceAFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ServiceAFactory create(AppModule appModule) {
    return new ServiceAFactory(appModule);
  }

  @Override
  public ReferrerHolder get() {
    return getServiceA();
  }

  /**
   * A null result from the module raises NullPointerException.
   */
  public ReferrerHolder getServiceA() {
    return Preconditions.checkNotNull(
        appModule.provideServiceA(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
