/*
 * Dependency-injection factory that builds TripListInteractor from a provided auth repository and
 * trip service. get() delegates to newInstance, which calls the two-argument constructor, so the
 * default main-thread and io schedulers always apply.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.repository.TripService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripListInteractorFactory implements Factory<TripListInteractor> {
  private final Provider<AuthRepository> accountProvider;

  private final Provider<TripService> tripRepositoryProvider;

  public TripListInteractorFactory(
      Provider<AuthRepository> accountProvider,
      Provider<TripService> tripRepositoryProvider) {
    this.accountProvider = accountProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static TripListInteractorFactory create(
      Provider<AuthRepository> accountProvider,
      Provider<TripService> tripRepositoryProvider) {
    return new TripListInteractorFactory(accountProvider, tripRepositoryProvider);
  }

  public TripListInteractor newInstance() {
    // Takes a fresh auth repository and trip service from their providers on each call.
    return new TripListInteractor(accountProvider.get(), tripRepositoryProvider.get());
  }

  @Override
  public TripListInteractor get() {
    return newInstance();
  }
}
