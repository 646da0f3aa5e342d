/*
 * Loads a user's search routes page by page and leaves only the first-page request to subclasses.
 * searchTrips picks either the first-page call or a fetch of the next-page URL held in the cursor.
 * It then maps the response through extractTrips, which parses it and replaces the cursor with the
 * new paging info, and through toTrips, which converts the routes to SearchRoute. The cursor is
 * state shared by all calls on the instance. A later page therefore needs an earlier response to
 * have been mapped first; before that, or once the next link is empty, the result is an empty
 * list.
 */
package belvario.carpool.ride.share.trip.search.impl;

import android.text.TextUtils;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.domain.SearchRoute;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.trip.route.mapper.RouteResponseParser;
import belvario.carpool.ride.share.trip.route.mapper.RouteResponseMapper;
import belvario.carpool.ride.share.trip.route.model.RouteRequest;
import belvario.carpool.ride.share.trip.search.TripSearchSource;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

abstract class BaseTripSearcher
  implements TripSearchSource
{
  private ApiServiceProvider apiProvider;
  // Paging info of the last loaded page, used to request the next one
  private PagedResponse.Paging cursor;
  /**
   * Updating the cursor is a side effect of mapping, so each response that passes through moves
   * paging forward.
   */
  private final Func1<AuthResponse, List<RouteRequest>> extractTrips = new Func1()
  {
    public List<RouteRequest> extract(AuthResponse response)
    {
      ListResult<RouteRequest> result = BaseTripSearcher.this.tripsSource.parseResult(response.getResult());
      BaseTripSearcher.this.cursor = result.getMapper();
      return result.getItems();
    }
    
    @Override
    public Object call(Object response)
    {
      return extract((AuthResponse)response);
    }
  };
  private Mapper<SearchRoute, RouteRequest> tripConverter;
  private ResponseParser<RouteRequest> tripsSource;
  private final Func1<List<RouteRequest>, List<SearchRoute>> toTrips = new Func1()
  {
    @Override
    public Object call(Object routes)
    {
      return convert((List)routes);
    }
    
    public List<SearchRoute> convert(List<RouteRequest> routes)
    {
      return BaseTripSearcher.this.tripConverter.mapList(routes);
    }
  };
  
  BaseTripSearcher(ApiServiceProvider apiProvider)
  {
    this.apiProvider = apiProvider;
    this.tripsSource = new RouteResponseParser();
    this.tripConverter = new RouteResponseMapper();
  }
  
  protected abstract Observable<AuthResponse> fetchFirstPage(long userId);
  
  /**
   * Subclasses reach their endpoints through the interface returned by the provider's
   * getRatingService.
   */
  protected TripSearchApi getTripApi()
  {
    return this.apiProvider.getRatingService();
  }
  
  @Override
  public Observable<List<SearchRoute>> searchTrips(long userId, Page page)
  {
    Observable<AuthResponse> request;
    // The first page never reads the cursor, and mapping its response resets the cursor.
    if (page.isFirst())
    {
      request = fetchFirstPage(userId);
    }
    else
    {
      // No further page to load
      if ((this.cursor == null) || (TextUtils.isEmpty(this.cursor.getNext()))) {
        // Emits one empty list and makes no request.
        return Observable.just(new ArrayList<>());
      }
      request = this.apiProvider.getPageFetchService().fetchPage(this.cursor.getNext());
    }
    return request.map(this.extractTrips).map(this.toTrips);
  }
}
