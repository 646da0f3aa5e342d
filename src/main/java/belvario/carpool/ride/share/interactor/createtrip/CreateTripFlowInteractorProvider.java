package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.trip2.TripInteractor;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.VehicleRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

/**
 * Builds a new CreateTripFlowInteractor on every get(). Each dependency is taken from its provider
 * at that moment, so any sharing or scoping depends on the providers.
 */
public final class CreateTripFlowInteractorProvider implements a.a.c {
  private final javax.a.a_2<RideRepository> storeProvider;

  private final javax.a.a_2<BankCardBindInteractor> paymentInteractorProvider;

  private final javax.a.a_2<TripRepository> tripRepositoryProvider;

  private final javax.a.a_2<TripInteractor> tripDraftInteractorProvider;

  private final javax.a.a_2<VehicleRepository> priceStoreProvider;

  private final javax.a.a_2<TripEditState> featureFlagsProvider;

  public CreateTripFlowInteractorProvider(javax.a.a_2<RideRepository> storeProvider,
      javax.a.a_2<BankCardBindInteractor> paymentInteractorProvider,
      javax.a.a_2<TripRepository> tripRepositoryProvider,
      javax.a.a_2<TripInteractor> tripDraftInteractorProvider,
      javax.a.a_2<VehicleRepository> priceStoreProvider,
      javax.a.a_2<TripEditState> featureFlagsProvider) {
    this.storeProvider = storeProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.tripDraftInteractorProvider = tripDraftInteractorProvider;
    this.priceStoreProvider = priceStoreProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Same as calling the constructor. Arguments go in field order: store, payment interactor, trip
   * repository, draft interactor, price store, feature flags.
   */
  public static CreateTripFlowInteractorProvider of(
      javax.a.a_2<RideRepository> storeProvider,
      javax.a.a_2<BankCardBindInteractor> paymentInteractorProvider,
      javax.a.a_2<TripRepository> tripRepositoryProvider,
      javax.a.a_2<TripInteractor> tripDraftInteractorProvider,
      javax.a.a_2<VehicleRepository> priceStoreProvider,
      javax.a.a_2<TripEditState> featureFlagsProvider) {
    return new CreateTripFlowInteractorProvider(storeProvider, paymentInteractorProvider,
        tripRepositoryProvider, tripDraftInteractorProvider, priceStoreProvider,
        featureFlagsProvider);
  }

  /**
   * Uses the public constructor, so the interactor always gets the default schedulers and none can
   * be passed in from here.
   */
  public CreateTripFlowInteractor createInteractor() {
    return new CreateTripFlowInteractor(storeProvider.get(), paymentInteractorProvider.get(),
        tripRepositoryProvider.get(), tripDraftInteractorProvider.get(), priceStoreProvider.get(),
        featureFlagsProvider.get());
  }

  @Override
  public Object get() {
    return createInteractor();
  }
}
