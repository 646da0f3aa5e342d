package belvario.carpool.ride.share.trip.search;

import belvario.carpool.ride.share.domain.LocationPair2;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.c_2;

public abstract interface TripSearchSource
{
  /**
   * Returns one page of trip search results for the given user.
   */
  public abstract c_2<List<LocationPair2>> searchTrips(long userId, Page page);
}
