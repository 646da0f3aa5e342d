/*
 * Supplies TripBookWarningInteractorImpl instances for dependency injection, each built from the
 * RequestThresholdsProvider that the provider returns at that moment.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.services.remoteconfig.RequestThresholdsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripBookWarningInteractorFactory implements Factory {
  private final Provider<RequestThresholdsProvider> limitsProvider;

  public TripBookWarningInteractorFactory(
      Provider<RequestThresholdsProvider> limitsProvider) {
    this.limitsProvider = limitsProvider;
  }

  @Override
  public TripBookWarningInteractorImpl get() {
    // No instance is cached: every get() builds a new interactor and reads the provider again.
    return newTripBookWarningInteractorImpl();
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static TripBookWarningInteractorFactory create(
      Provider<RequestThresholdsProvider> limitsProvider) {
    return new TripBookWarningInteractorFactory(limitsProvider);
  }

  public TripBookWarningInteractorImpl newTripBookWarningInteractorImpl() {
    return new TripBookWarningInteractorImpl(limitsProvider.get());
  }
}
