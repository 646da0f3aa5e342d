/*
 * Builds a new CreateTripFlowInteractor on each get call, resolving all six dependencies from
 * their providers at that moment. It uses the public six-argument constructor, so every interactor
 * it builds uses the io and Android main-thread schedulers.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.VehicleRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

public final class CreateTripFlowInteractorProvider implements dagger.internal.Factory {
  /**
   * Supplies the RideRepository that the interactor passes to its superclass.
   */
  private final javax.inject.Provider<RideRepository> storeProvider;

  private final javax.inject.Provider<BankCardBindInteractor> paymentInteractorProvider;

  private final javax.inject.Provider<TripRepository> tripRepositoryProvider;

  private final javax.inject.Provider<TripInteractor> tripDraftInteractorProvider;

  /**
   * Supplies the VehicleRepository that the interactor uses as its card-binding config store.
   */
  private final javax.inject.Provider<VehicleRepository> priceStoreProvider;

  /**
   * Supplies the TripEditState read for edit mode.
   */
  private final javax.inject.Provider<TripEditState> featureFlagsProvider;

  public CreateTripFlowInteractorProvider(javax.inject.Provider<RideRepository> storeProvider,
      javax.inject.Provider<BankCardBindInteractor> paymentInteractorProvider,
      javax.inject.Provider<TripRepository> tripRepositoryProvider,
      javax.inject.Provider<TripInteractor> tripDraftInteractorProvider,
      javax.inject.Provider<VehicleRepository> priceStoreProvider,
      javax.inject.Provider<TripEditState> featureFlagsProvider) {
    this.storeProvider = storeProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.tripDraftInteractorProvider = tripDraftInteractorProvider;
    this.priceStoreProvider = priceStoreProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Shorthand for the constructor, with the same argument order.
   */
  public static CreateTripFlowInteractorProvider of(
      javax.inject.Provider<RideRepository> storeProvider,
      javax.inject.Provider<BankCardBindInteractor> paymentInteractorProvider,
      javax.inject.Provider<TripRepository> tripRepositoryProvider,
      javax.inject.Provider<TripInteractor> tripDraftInteractorProvider,
      javax.inject.Provider<VehicleRepository> priceStoreProvider,
      javax.inject.Provider<TripEditState> featureFlagsProvider) {
    return new CreateTripFlowInteractorProvider(storeProvider, paymentInteractorProvider,
        tripRepositoryProvider, tripDraftInteractorProvider, priceStoreProvider,
        featureFlagsProvider);
  }

  public CreateTripFlowInteractor createInteractor() {
    // Each call takes fresh values from every provider and passes them in the constructor's order.
    // Nothing is cached here.
    return new CreateTripFlowInteractor(storeProvider.get(), paymentInteractorProvider.get(),
        tripRepositoryProvider.get(), tripDraftInteractorProvider.get(), priceStoreProvider.get(),
        featureFlagsProvider.get());
  }

  /**
   * Returns a raw Object because Factory is implemented without a type argument.
   */
  @Override
  public Object get() {
    return createInteractor();
  }
}
