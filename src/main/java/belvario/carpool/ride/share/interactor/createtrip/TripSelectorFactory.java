/*
 * Dagger factory that assembles a TripSelector from a counter repository, a route interactor and
 * the edit state, each drawn from its provider.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.route.RouteInteractor;
import belvario.carpool.ride.share.repository.CounterRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripSelectorFactory implements Factory<TripSelector> {
  private final Provider<CounterRepository> tripRepositoryProvider;
  private final Provider<RouteInteractor> routeInteractorProvider;
  private final Provider<TripEditState> createTripViewProvider;

  public TripSelectorFactory(Provider<CounterRepository> tripRepositoryProvider,
      Provider<RouteInteractor> routeInteractorProvider,
      Provider<TripEditState> createTripViewProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.routeInteractorProvider = routeInteractorProvider;
    this.createTripViewProvider = createTripViewProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static TripSelectorFactory of(
      Provider<CounterRepository> tripRepositoryProvider,
      Provider<RouteInteractor> routeInteractorProvider,
      Provider<TripEditState> createTripViewProvider) {
    return new TripSelectorFactory(
        tripRepositoryProvider,
        routeInteractorProvider,
        createTripViewProvider);
  }

  /**
   * Each call builds a new TripSelector through the three-argument constructor, so the instance
   * gets Schedulers.io and the main thread as its schedulers; every dependency is pulled from its
   * provider at that moment.
   */
  public TripSelector newTripSelector() {
    return new TripSelector(
        tripRepositoryProvider.get(),
        routeInteractorProvider.get(),
        createTripViewProvider.get());
  }

  @Override
  public TripSelector get() {
    return newTripSelector();
  }
}
