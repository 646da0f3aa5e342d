package belvario.carpool.ride.share.trip.search;

import belvario.carpool.ride.share.domain.LocationPair2;

import java.util.List;

import rx.Observable;

public abstract interface PopularTripsSource
{
  /**
   * Supplies popular trips. It takes no user and no page arguments.
   */
  public abstract Observable<List<LocationPair2>> getPopularTrips();
}
