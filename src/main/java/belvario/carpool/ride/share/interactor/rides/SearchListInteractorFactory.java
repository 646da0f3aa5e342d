/*
 * Wires a SearchListInteractor from three providers: the listing service, the location repository
 * the interactor uses as its cache, and the search-history config. The constructor and create()
 * only store the providers, and get() delegates to createSearchListInteractor.
 */
package belvario.carpool.ride.share.interactor.rides;

import dagger.internal.Factory;

import belvario.carpool.ride.share.repository.ListingService;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;

/**
 * Dagger factory for SearchListInteractor. It caches nothing, so each get() calls all three
 * providers and builds a new interactor.
 */
public final class SearchListInteractorFactory implements Factory {
  private final javax.inject.Provider<ListingService> searchServiceProvider;

  /**
   * The built interactor passes the origins and destinations of each list it emits to this
   * repository's saveLocations.
   */
  private final javax.inject.Provider<LocationRepository> locationCacheProvider;

  /**
   * This config supplies getSearchHistoryCount, which decides when RECENT paging switches to
   * POPULAR results.
   */
  private final javax.inject.Provider<SearchSubscriptionConfig> remoteConfigProvider;

  public SearchListInteractorFactory(
      javax.inject.Provider<ListingService> searchServiceProvider,
      javax.inject.Provider<LocationRepository> locationCacheProvider,
      javax.inject.Provider<SearchSubscriptionConfig> remoteConfigProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.locationCacheProvider = locationCacheProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static SearchListInteractorFactory create(
      javax.inject.Provider<ListingService> searchServiceProvider,
      javax.inject.Provider<LocationRepository> locationCacheProvider,
      javax.inject.Provider<SearchSubscriptionConfig> remoteConfigProvider) {
    return new SearchListInteractorFactory(
        searchServiceProvider, locationCacheProvider, remoteConfigProvider);
  }

  public SearchListInteractor createSearchListInteractor() {
    // This uses the three-argument constructor, so the interactor gets
    // AndroidSchedulers.mainThread() and Schedulers.io() instead of injected schedulers.
    return new SearchListInteractor(
        searchServiceProvider.get(), locationCacheProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Factory is implemented raw, so callers receive Object and must cast it to
   * SearchListInteractor.
   */
  @Override
  public Object get() {
    return createSearchListInteractor();
  }
}
