/*
 * Builds the search suggestion list a screen shows page by page, choosing between recent searches
 * from ListingService and the popular list. search picks the source from the type and page offset,
 * and fetchRecent filters and trims the recent routes. Both paths write each route's origin and
 * destination into LocationRepository before wrapping the routes in a SearchList. Each chain
 * passes observeScheduler to subscribeOn and subscribeScheduler to observeOn, so with the default
 * constructor work runs on Schedulers.io() and results arrive on the Android main thread.
 */
package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.SearchRoute;
import belvario.carpool.ride.share.domain.SearchList;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.ListingService;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchListInteractor {

  private final ListingService searchService;
  private final LocationRepository locationCache;
  private final SearchSubscriptionConfig remoteConfig;
  private Scheduler subscribeScheduler;
  private Scheduler observeScheduler;

  public SearchListInteractor(
      ListingService searchService,
      LocationRepository locationCache,
      SearchSubscriptionConfig remoteConfig) {
    this(searchService, locationCache, remoteConfig,
        AndroidSchedulers.mainThread(), Schedulers.io());
  }

  /**
   * Lets callers choose both schedulers. The other constructor supplies
   * AndroidSchedulers.mainThread() and Schedulers.io().
   */
  public SearchListInteractor(ListingService searchService, LocationRepository locationCache,
      SearchSubscriptionConfig remoteConfig,
      Scheduler subscribeScheduler, Scheduler observeScheduler) {
    this.searchService = searchService;
    this.locationCache = locationCache;
    this.remoteConfig = remoteConfig;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  /**
   * limit is how many recent entries remain before historyCount: historyCount 10 and offset 4 give
   * 6, so 8 valid routes are cut to the first 6.
   */
  private Observable<SearchList> fetchRecent(Page page, final int limit) {
    return searchService.getListings(0, page)
        .onErrorReturn(new Func1<Throwable, List<SearchRoute>>() {
          @Override
          public List<SearchRoute> call(Throwable throwable) {
            return new ArrayList<>();
          }
        })
        .flatMap(new Func1<List<SearchRoute>, Observable<? extends List<SearchRoute>>>() {
          @Override
          public Observable<List<SearchRoute>> call(List<SearchRoute> locationPairs) {
            return Observable.just(filterValid(locationPairs));
          }
        })
        .flatMap(new Func1<List<SearchRoute>, Observable<? extends List<SearchRoute>>>() {
          @Override
          public Observable<List<SearchRoute>> call(List<SearchRoute> locationPairs) {
            // When fewer routes exist than limit, all are kept; the result is a subList view over
            // the filtered list.
            return Observable.just(locationPairs.subList(0, Math.min(limit, locationPairs.size())));
          }
        })
        .flatMap(new Func1<List<SearchRoute>, Observable<? extends SearchList>>() {
          @Override
          public Observable<SearchList> call(List<SearchRoute> locationPairs) {
            cacheLocations(locationPairs);
            return Observable.just(new SearchList(SearchList.Type.RECENT, locationPairs));
          }
        });
  }

  /**
   * Adds origin then destination for each route, so the saved list holds twice the route count,
   * and it is saved even when empty.
   */
  private void cacheLocations(List<SearchRoute> locationPairs) {
    List<Location> locations = new ArrayList<>(locationPairs.size() * 2);
    for (SearchRoute keyword : locationPairs) {
      locations.add(keyword.getOrigin());
      locations.add(keyword.getDestination());
    }
    locationCache.saveLocations(locations);
  }

  /**
   * Keeps only routes with both ends set, in their original order.
   */
  private List<SearchRoute> filterValid(List<SearchRoute> recentSearch) {
    List<SearchRoute> pairs = new ArrayList<>(recentSearch.size());
    for (SearchRoute location : recentSearch) {
      if (location.getOrigin() != null && location.getDestination() != null) {
        pairs.add(location);
      }
    }

    return pairs;
  }

  /**
   * Unlike fetchRecent, no error fallback, null filter or limit is applied; the whole list is
   * cached and wrapped as POPULAR.
   */
  private Observable<SearchList> fetchPopular() {
    return searchService.getAllListings()
        .flatMap(new Func1<List<SearchRoute>, Observable<? extends SearchList>>() {
          @Override
          public Observable<SearchList> call(List<SearchRoute> locationPairs) {
            cacheLocations(locationPairs);
            return Observable.just(new SearchList(SearchList.Type.POPULAR, locationPairs));
          }
        })
        .subscribeOn(observeScheduler)
        .observeOn(subscribeScheduler);
  }

  public Observable<SearchList> search(Page page, SearchList.Type type) {
    if (type == SearchList.Type.POPULAR) {
      // Popular searches come as a single page. Any later offset returns Observable.empty() without
      // loading anything.
      if (page.getOffset() > 0) {
        return Observable.empty();
      }

      return fetchPopular();
    }

    // Read from the config on every call.
    long historyCount = remoteConfig.getSearchHistoryCount();

    // Once the recent history is used up, popular searches are shown instead
    if (type == SearchList.Type.RECENT && page.getOffset() >= historyCount) {
      return fetchPopular();
    }

    // The check above keeps this difference at least 1 for RECENT before the cast to int.
    return fetchRecent(page, (int) (historyCount - page.getOffset()))
        .flatMap(new Func1<SearchList, Observable<? extends SearchList>>() {
          @Override
          public Observable<SearchList> call(SearchList searchList) {
            // An empty recent page, including one produced by a load error, falls back to the
            // popular list.
            if (searchList.items.isEmpty()) {
              return fetchPopular();
            }
            return Observable.just(searchList);
          }
        })
        .subscribeOn(observeScheduler)
        .observeOn(subscribeScheduler);
  }
}
