/*
 * Gives the search screen one object for its data sources: locations, search lists, plates,
 * suggestions and saved trips each come from a separate collaborator. All five collaborators are
 * fixed at construction in final fields, so the facade keeps no state of its own. Every result is
 * returned as the collaborator's Observable, unchanged.
 */
package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.SearchList;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.interactor.PlateInteractor;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Observable;

/**
 * Single entry point for the search screen. Each method forwards to one collaborator and adds no
 * threading or error handling of its own.
 */
public class SearchFacade {
  /**
   * Serves both getLocation and getCurrentLocation.
   */
  private final LocationInteractor locationRepository;
  private final SearchListInteractor searchList;
  private final TripListInteractor rideRepository;
  /**
   * Despite its name, this is a ReviewSuggestionSource and only getVehicleTypes reads it.
   */
  private final ReviewSuggestionSource vehicleRepository;
  private final PlateInteractor plateRepository;

  public SearchFacade(LocationInteractor locationRepository,
      SearchListInteractor searchList,
      TripListInteractor rideRepository,
      ReviewSuggestionSource vehicleRepository,
      PlateInteractor plateRepository) {
    this.locationRepository = locationRepository;
    this.searchList = searchList;
    this.rideRepository = rideRepository;
    this.vehicleRepository = vehicleRepository;
    this.plateRepository = plateRepository;
  }

  public Observable<Location> getLocation(long locationId) {
    return locationRepository.getLocation(locationId);
  }

  /**
   * Paging, the recent-to-popular fallback and the schedulers all come from
   * SearchListInteractor.search.
   */
  public Observable<SearchList> search(Page page, SearchList.Type type) {
    return searchList.search(page, type);
  }

  /**
   * The PlateContext goes to loadPlates as given, and the result is a list of ServiceDescriptor.
   */
  public Observable<List<ServiceDescriptor>> getPlates(PlateContext text) {
    return plateRepository.loadPlates(text);
  }

  public Observable<Location> getCurrentLocation() {
    return locationRepository.getCurrentLocation();
  }

  /**
   * Vehicle types are the ProfileInfo lists from getSuggestions, with no mapping done here.
   */
  public Observable<List<ProfileInfo>> getVehicleTypes() {
    return vehicleRepository.getSuggestions();
  }

  /**
   * Saved rides are whatever TripListInteractor.getAllTrips returns, with no filtering in the
   * facade.
   */
  public Observable<List<ServiceItem>> getSavedRides() {
    return rideRepository.getAllTrips();
  }
}
