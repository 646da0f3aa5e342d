/*
 * Assembles a SearchFacade from five providers, one for each collaborator. The constructor and
 * create() only store the providers. Nothing is resolved until createSearchFacade() runs, and
 * get() delegates to it. At that point all five providers are called in order and their results go
 * into the facade constructor.
 */
package belvario.carpool.ride.share.interactor.rides;

import dagger.internal.Factory;

import belvario.carpool.ride.share.interactor.PlateInteractor;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;

/**
 * Dagger factory for SearchFacade. Like the other factories, it holds no instance, so every get()
 * builds a new facade.
 */
public final class SearchFacadeFactory implements Factory {
  private final javax.inject.Provider<LocationInteractor> locationRepositoryProvider;

  private final javax.inject.Provider<SearchListInteractor> searchListProvider;

  private final javax.inject.Provider<TripListInteractor> rideRepositoryProvider;

  private final javax.inject.Provider<ReviewSuggestionSource> vehicleRepositoryProvider;

  private final javax.inject.Provider<PlateInteractor> plateRepositoryProvider;

  /**
   * Providers are stored as given and none is called here. So any failure from a provider shows up
   * in createSearchFacade, not at construction.
   */
  public SearchFacadeFactory(
      javax.inject.Provider<LocationInteractor> locationRepositoryProvider,
      javax.inject.Provider<SearchListInteractor> searchListProvider,
      javax.inject.Provider<TripListInteractor> rideRepositoryProvider,
      javax.inject.Provider<ReviewSuggestionSource> vehicleRepositoryProvider,
      javax.inject.Provider<PlateInteractor> plateRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.searchListProvider = searchListProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.plateRepositoryProvider = plateRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static SearchFacadeFactory create(
      javax.inject.Provider<LocationInteractor> locationRepositoryProvider,
      javax.inject.Provider<SearchListInteractor> searchListProvider,
      javax.inject.Provider<TripListInteractor> rideRepositoryProvider,
      javax.inject.Provider<ReviewSuggestionSource> vehicleRepositoryProvider,
      javax.inject.Provider<PlateInteractor> plateRepositoryProvider) {
    return new SearchFacadeFactory(
        locationRepositoryProvider,
        searchListProvider,
        rideRepositoryProvider,
        vehicleRepositoryProvider,
        plateRepositoryProvider);
  }

  public SearchFacade createSearchFacade() {
    // Provider results follow the order of the SearchFacade constructor. All five types differ, so
    // a swap fails to compile instead of miswiring.
    return new SearchFacade(
        locationRepositoryProvider.get(),
        searchListProvider.get(),
        rideRepositoryProvider.get(),
        vehicleRepositoryProvider.get(),
        plateRepositoryProvider.get());
  }

  /**
   * Factory is implemented raw here, so get() returns Object and callers must cast the result to
   * SearchFacade.
   */
  @Override
  public Object get() {
    return createSearchFacade();
  }
}
