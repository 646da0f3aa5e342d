package belvario.carpool.ride.share.trip.search;

import belvario.carpool.ride.share.domain.LocationPair2;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Observable;

public abstract interface TripSearchSource
{
  /**
   * Returns one page of trip search results for the given user.
   */
  public abstract Observable<List<LocationPair2>> searchTrips(long userId, Page page);
}
