/*
 * Supplies the Router through AppModule.provideSession, passing it the application that
 * applicationProvider returns on each request; get() does the same work as provideService() but
 * returns the result as a plain Object, as the raw Factory interface requires.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Factory {
  private final AppModule module;

  private final javax.inject.Provider<BelvaRioApplication> applicationProvider;

  public AppServiceFactory(AppModule module,
      javax.inject.Provider<BelvaRioApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideService();
  }

  public static AppServiceFactory create(AppModule module,
      javax.inject.Provider<BelvaRioApplication> applicationProvider) {
    return new AppServiceFactory(module, applicationProvider);
  }

  public Router provideService() {
    // If provideSession returns null, Preconditions.checkNotNull throws NullPointerException with
    // this message rather than passing null on.
    return Preconditions.checkNotNull(module.provideSession(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
