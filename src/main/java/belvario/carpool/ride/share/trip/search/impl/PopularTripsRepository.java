/*
 * Fetches popular search routes in a single request without paging. The Observable from the API is
 * mapped twice. extractTrips parses the body into route entries and keeps only the items, which
 * drops any paging info. toTrips converts those entries to SearchRoute with the route mapper. The
 * pipeline mirrors BaseTripSearcher's but stores no cursor, so repeated calls do not affect each
 * other.
 */
package belvario.carpool.ride.share.trip.search.impl;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.domain.SearchRoute;
import belvario.carpool.ride.share.trip.route.mapper.RouteResponseParser;
import belvario.carpool.ride.share.trip.route.mapper.RouteResponseMapper;
import belvario.carpool.ride.share.trip.route.model.RouteRequest;
import belvario.carpool.ride.share.trip.search.PopularTripsSource;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PopularTripsRepository
  implements PopularTripsSource
{
  private ApiServiceProvider apiProvider;
  /**
   * call casts its argument and delegates to extract, which holds the typed logic. toTrips works
   * the same way with convert.
   */
  private final Func1<AuthResponse, List<RouteRequest>> extractTrips = new Func1()
  {
    public List<RouteRequest> extract(AuthResponse response)
    {
      return PopularTripsRepository.this.tripsSource.parseResult(response.getResult()).getItems();
    }
    
    @Override
    public Object call(Object response)
    {
      return extract((AuthResponse)response);
    }
  };
  private ResponseParser<RouteRequest> tripsSource;
  private Mapper<SearchRoute, RouteRequest> tripConverter;
  private final Func1<List<RouteRequest>, List<SearchRoute>> toTrips = new Func1()
  {
    @Override
    public Object call(Object routes)
    {
      return convert((List)routes);
    }
    
    public List<SearchRoute> convert(List<RouteRequest> routes)
    {
      return PopularTripsRepository.this.tripConverter.mapList(routes);
    }
  };
  
  public PopularTripsRepository(ApiServiceProvider apiProvider)
  {
    this.apiProvider = apiProvider;
    this.tripsSource = new RouteResponseParser();
    this.tripConverter = new RouteResponseMapper();
  }
  
  @Override
  public Observable<List<SearchRoute>> getPopularTrips()
  {
    // Each call builds a new request chain on the interface returned by the provider's
    // getRatingService.
    return this.apiProvider.getRatingService().getPopularTrips().map(this.extractTrips).map(this.toTrips);
  }
}
