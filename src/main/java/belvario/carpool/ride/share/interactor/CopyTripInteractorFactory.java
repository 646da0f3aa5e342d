/*
 * Dependency-injection factory for CopyTripInteractor. It holds one provider for each of the
 * repository, the trip loader and the pending value source. get() delegates to newInstance, which
 * takes a fresh value from every provider and passes them in constructor order: repository,
 * loader, service. It lives in the same package as CopyTripInteractor because that class's
 * constructors are package-private. As a result, the interactor it builds always uses the default
 * main-thread and io schedulers.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.interactor.trip.TripLoader;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.pending.PendingValueSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CopyTripInteractorFactory implements Factory<CopyTripInteractor> {
  private final Provider<TripRepository> copyRepositoryProvider;

  private final Provider<TripLoader> tripLoaderProvider;

  private final Provider<PendingValueSource> copyTripServiceProvider;

  public CopyTripInteractorFactory(
      Provider<TripRepository> copyRepositoryProvider,
      Provider<TripLoader> tripLoaderProvider,
      Provider<PendingValueSource> copyTripServiceProvider) {
    this.copyRepositoryProvider = copyRepositoryProvider;
    this.tripLoaderProvider = tripLoaderProvider;
    this.copyTripServiceProvider = copyTripServiceProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static CopyTripInteractorFactory create(
      Provider<TripRepository> copyRepositoryProvider,
      Provider<TripLoader> tripLoaderProvider,
      Provider<PendingValueSource> copyTripServiceProvider) {
    return new CopyTripInteractorFactory(copyRepositoryProvider, tripLoaderProvider, copyTripServiceProvider);
  }

  public CopyTripInteractor newInstance() {
    // The argument order must match CopyTripInteractor's three-argument constructor, or the wrong
    // provider would be passed.
    return new CopyTripInteractor(copyRepositoryProvider.get(), tripLoaderProvider.get(), copyTripServiceProvider.get());
  }

  @Override
  public CopyTripInteractor get() {
    return newInstance();
  }
}
