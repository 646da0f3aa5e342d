package belvario.carpool.ride.share.trip.search;

import belvario.carpool.ride.share.domain.LocationPair2;

import java.util.List;

import rx.c_2;

public abstract interface PopularTripsSource
{
  /**
   * Supplies popular trips. It takes no user and no page arguments.
   */
  public abstract c_2<List<LocationPair2>> getPopularTrips();
}
