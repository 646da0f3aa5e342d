/*
 * Serves lists of search routes from two remote sources built on the same ApiServiceProvider.
 * getAllListings returns popular routes. getListings returns one user's trip searches page by page
 * and hands back the searcher's Observable unchanged.
 */
package belvario.carpool.ride.share.trip.search;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.SearchRoute;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.ListingService;
import belvario.carpool.ride.share.trip.search.impl.PopularTripsRepository;
import belvario.carpool.ride.share.trip.search.impl.RemoteTripSearcher;

import java.util.List;

import rx.Observable;

public class TripSearchRepository
  implements ListingService
{
  private PopularTripsSource popularTripsSource;
  private TripSearchSource tripSearcher;
  
  public TripSearchRepository(ApiServiceProvider apiProvider)
  {
    this.tripSearcher = new RemoteTripSearcher(apiProvider);
    this.popularTripsSource = new PopularTripsRepository(apiProvider);
  }
  
  @Override
  public Observable<List<SearchRoute>> getAllListings()
  {
    return this.popularTripsSource.getPopularTrips();
  }
  
  @Override
  public Observable<List<SearchRoute>> getListings(long userId, Page page)
  {
    // The searcher keeps paging state, so a later page depends on what an earlier call on this
    // same instance loaded.
    return this.tripSearcher.searchTrips(userId, page);
  }
}
