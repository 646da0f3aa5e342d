/*
 * Supplies the ImageStore service by handing the application from its provider to
 * RegistrationModule.provideAnalyticsService, which looks it up through ServiceLocator. get()
 * simply forwards to getAnalyticsService.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.images.ImageStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsServiceFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<BelvaRioApplication> applicationProvider;

  public AnalyticsServiceFactory(RegistrationModule module,
      Provider<BelvaRioApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public ImageStore getAnalyticsService() {
    // Nothing is cached here, so every call repeats the ServiceLocator lookup. A null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAnalyticsService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getAnalyticsService();
  }

  public static AnalyticsServiceFactory create(RegistrationModule module,
      Provider<BelvaRioApplication> applicationProvider) {
    return new AnalyticsServiceFactory(module, applicationProvider);
  }
}
