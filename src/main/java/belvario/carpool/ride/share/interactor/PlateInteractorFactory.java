/*
 * Dependency-injection factory that builds a PlateInteractor from a provided PlateRepository. Each
 * get() call delegates to newInstance, which calls the one-argument constructor, so the default io
 * and main-thread schedulers apply.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.repository.PlateRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlateInteractorFactory implements Factory<PlateInteractor> {
  private final Provider<PlateRepository> plateInteractorProvider;

  public PlateInteractorFactory(Provider<PlateRepository> plateInteractorProvider) {
    this.plateInteractorProvider = plateInteractorProvider;
  }

  public static PlateInteractorFactory create(Provider<PlateRepository> plateInteractorProvider) {
    return new PlateInteractorFactory(plateInteractorProvider);
  }

  /**
   * Takes a new repository from the provider on each call.
   */
  public PlateInteractor newInstance() {
    return new PlateInteractor(plateInteractorProvider.get());
  }

  @Override
  public PlateInteractor get() {
    return newInstance();
  }
}
