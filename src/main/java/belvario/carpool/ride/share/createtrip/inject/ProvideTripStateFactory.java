/*
 * Dagger factory with no dependencies that returns a new Router from
 * CreateTripModule.provideTripState on every call.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Typed as Factory<Router>, so get returns Router directly, unlike its raw-typed neighbours.
 */
public final class ProvideTripStateFactory implements Factory<Router> {
  private final CreateTripModule module;

  public ProvideTripStateFactory(CreateTripModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provide();
  }

  public Router provide() {
    return Preconditions.checkNotNull(module.provideTripState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideTripStateFactory create(CreateTripModule module) {
    return new ProvideTripStateFactory(module);
  }
}
