/*
 * Dagger factory that builds a TripStateInteractor from a FlagRepository, a route interactor and
 * the edit state, all supplied by providers.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.route.RouteInteractor;
import belvario.carpool.ride.share.repository.FlagRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripStateInteractorFactory implements
    Factory<TripStateInteractor> {
  private final Provider<FlagRepository> stateRepositoryProvider;
  private final Provider<RouteInteractor> routeInteractorProvider;
  private final Provider<TripEditState> createTripViewProvider;

  public TripStateInteractorFactory(Provider<FlagRepository> stateRepositoryProvider,
      Provider<RouteInteractor> routeInteractorProvider,
      Provider<TripEditState> createTripViewProvider) {
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.routeInteractorProvider = routeInteractorProvider;
    this.createTripViewProvider = createTripViewProvider;
  }

  /**
   * Static shorthand for the constructor, with the same argument order.
   */
  public static TripStateInteractorFactory of(
      Provider<FlagRepository> stateRepositoryProvider,
      Provider<RouteInteractor> routeInteractorProvider,
      Provider<TripEditState> createTripViewProvider) {
    return new TripStateInteractorFactory(
        stateRepositoryProvider,
        routeInteractorProvider,
        createTripViewProvider);
  }

  /**
   * Every call yields a new instance through the three-argument constructor, so the main thread
   * becomes its subscribe scheduler and Schedulers.io its observe scheduler; each dependency is
   * taken from its provider at call time.
   */
  public TripStateInteractor newTripStateInteractor() {
    return new TripStateInteractor(
        stateRepositoryProvider.get(),
        routeInteractorProvider.get(),
        createTripViewProvider.get());
  }

  @Override
  public TripStateInteractor get() {
    return newTripStateInteractor();
  }
}
