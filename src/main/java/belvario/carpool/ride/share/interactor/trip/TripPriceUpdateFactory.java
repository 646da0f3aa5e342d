/*
 * Lets dependency injection build TripPriceUpdate through its public two-argument constructor.
 * Each instance therefore gets the default main-thread and io schedulers, rather than schedulers
 * chosen by the caller.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.TripRequestRepository;

/**
 * Provider-backed factory. Both repositories are read from their providers on every call, and each
 * call builds a new TripPriceUpdate; nothing is cached.
 */
public final class TripPriceUpdateFactory implements dagger.internal.Factory {
  /**
   * These hold a route repository and a trip request repository. The first becomes the parent
   * interactor's repository and the second becomes the pricing source that is zipped with each
   * trip.
   */
  private final javax.inject.Provider<RouteRepository> contextProvider;
  private final javax.inject.Provider<TripRequestRepository> settingsProvider;

  public TripPriceUpdateFactory(
      javax.inject.Provider<RouteRepository> contextProvider,
      javax.inject.Provider<TripRequestRepository> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TripPriceUpdateFactory create(
      javax.inject.Provider<RouteRepository> contextProvider,
      javax.inject.Provider<TripRequestRepository> settingsProvider) {
    return new TripPriceUpdateFactory(contextProvider, settingsProvider);
  }

  public TripPriceUpdate provideTripPriceUpdate() {
    return new TripPriceUpdate(
        contextProvider.get(), settingsProvider.get());
  }

  @Override
  public Object get() {
    return provideTripPriceUpdate();
  }
}
