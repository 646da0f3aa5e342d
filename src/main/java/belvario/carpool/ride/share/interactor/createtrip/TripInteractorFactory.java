/*
 * Dagger factory that produces a new TripInteractor on each get(), taking the repository from its
 * provider at that moment.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.repository.RouteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripInteractorFactory implements Factory<TripInteractor> {
  private final Provider<RouteRepository> repositoryProvider;

  public TripInteractorFactory(Provider<RouteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TripInteractorFactory of(
      Provider<RouteRepository> repositoryProvider) {
    return new TripInteractorFactory(repositoryProvider);
  }

  public TripInteractor newTripInteractor() {
    // The one-argument constructor applies the default main-thread and io schedulers.
    return new TripInteractor(repositoryProvider.get());
  }

  @Override
  public TripInteractor get() {
    return newTripInteractor();
  }
}
