/*
 * Contract for loading a user's search routes one page at a time, returned as an Observable.
 */
package belvario.carpool.ride.share.trip.search;

import belvario.carpool.ride.share.domain.SearchRoute;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Observable;

public abstract interface TripSearchSource
{
  public abstract Observable<List<SearchRoute>> searchTrips(long userId, Page page);
}
