/*
 * Supplies DateHelper through AppModule.provideRideState, with the same null check used by the
 * other factories in this package.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.util.DateHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DateHelper. Each get() returns a new instance.
 */
public final class RideStateFactory implements Factory<DateHelper> {
  private final AppModule appModule;

  public RideStateFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static RideStateFactory create(AppModule appModule) {
    return new RideStateFactory(appModule);
  }

  @Override
  public DateHelper get() {
    return getRideState();
  }

  /**
   * provideRideState constructs DateHelper with no arguments, so this factory holds no providers.
   */
  public DateHelper getRideState() {
    return Preconditions.checkNotNull(appModule.provideRideState(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
