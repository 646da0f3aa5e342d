/*
 * Supplies the list of popular search routes as an Observable and takes no user or paging input.
 */
package belvario.carpool.ride.share.trip.search;

import belvario.carpool.ride.share.domain.SearchRoute;

import java.util.List;

import rx.Observable;

public abstract interface PopularTripsSource
{
  public abstract Observable<List<SearchRoute>> getPopularTrips();
}
