/*
 * Supplies DateTimeCombiner through AppModule.provideRideHelper, which constructs a new one with
 * no arguments on each call; a null result throws NullPointerException.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.util.DateTimeCombiner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideHelperFactory implements Factory<DateTimeCombiner> {
  private final AppModule appModule;

  public RideHelperFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static RideHelperFactory create(AppModule appModule) {
    return new RideHelperFactory(appModule);
  }

  @Override
  public DateTimeCombiner get() {
    return getRideHelper();
  }

  /**
   * Holds no providers, because the module method takes no parameters.
   */
  public DateTimeCombiner getRideHelper() {
    return Preconditions.checkNotNull(
        appModule.provideRideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
