/*
 * Dagger factory that builds a fresh RideInteractor from providers for the repository and the
 * experiment config. It keeps no instance of its own, so every get call constructs a new
 * interactor. Each one gets whatever the two providers return at that moment.
 */
package belvario.carpool.ride.share.interactor.tracking;

import belvario.carpool.ride.share.repository.OrderRepository;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentConfig;

import dagger.internal.Factory;

public final class RideInteractorFactory implements Factory<RideInteractor> {

  private final javax.inject.Provider<OrderRepository> repositoryProvider;
  private final javax.inject.Provider<ExperimentConfig> remoteConfigProvider;

  public RideInteractorFactory(javax.inject.Provider<OrderRepository> repositoryProvider,
      javax.inject.Provider<ExperimentConfig> remoteConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Only wraps the two providers; neither provider is called yet.
   */
  public static RideInteractorFactory create(javax.inject.Provider<OrderRepository> repositoryProvider,
      javax.inject.Provider<ExperimentConfig> remoteConfigProvider) {
    return new RideInteractorFactory(repositoryProvider, remoteConfigProvider);
  }

  public RideInteractor createInteractor() {
    // Both providers are queried here, once for each interactor created.
    return new RideInteractor(repositoryProvider.get(), remoteConfigProvider.get());
  }

  @Override
  public RideInteractor get() {
    return createInteractor();
  }
}
