package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.util.DateUtils2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DateUtils2. Each get() returns a new instance.
 */
public final class RideStateFactory implements Factory<DateUtils2> {
  private final AppModule appModule;

  public RideStateFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static RideStateFactory create(AppModule appModule) {
    return new RideStateFactory(appModule);
  }

  @Override
  public DateUtils2 get() {
    return getRideState();
  }

  public DateUtils2 getRideState() {
    return Preconditions.checkNotNull(appModule.provideRideState(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
