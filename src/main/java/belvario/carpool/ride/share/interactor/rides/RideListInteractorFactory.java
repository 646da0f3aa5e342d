/*
 * Supplies RideListInteractor objects to Dagger. create() and the constructor only store a
 * TripRepository provider, and get() delegates to createRideListInteractor(), which passes that
 * provider's current TripRepository into the interactor constructor.
 */
package belvario.carpool.ride.share.interactor.rides;

import dagger.internal.Factory;

import belvario.carpool.ride.share.repository.TripRepository;

/**
 * Dagger factory that holds no instance. Every get() calls rideListInteractorProvider.get() again
 * and builds a new RideListInteractor.
 */
public final class RideListInteractorFactory implements Factory {
  private final javax.inject.Provider<TripRepository> rideListInteractorProvider;

  public RideListInteractorFactory(javax.inject.Provider<TripRepository> rideListInteractorProvider) {
    this.rideListInteractorProvider = rideListInteractorProvider;
  }

  public static RideListInteractorFactory create(
      javax.inject.Provider<TripRepository> rideListInteractorProvider) {
    return new RideListInteractorFactory(rideListInteractorProvider);
  }

  public RideListInteractor createRideListInteractor() {
    // Whether interactors share one repository depends on the provider's own scoping, since this
    // factory keeps nothing between calls.
    return new RideListInteractor(rideListInteractorProvider.get());
  }

  @Override
  public Object get() {
    return createRideListInteractor();
  }
}
