package belvario.carpool.ride.share.trip.search.impl;

import belvario.carpool.ride.share.api2.AuthResponse;

import retrofit2.b.f;
import retrofit2.http.Path;

import rx.c_2;

/**
 * Endpoints reached through getRatingService. Both return the raw response for later parsing.
 */
public abstract interface TripSearchApi
{
  @f("v1/users/{userId}/searches/trips")
  public abstract c_2<AuthResponse> getUserTrips(@Path("userId") long userId);
  
  @f("/v1/routes/popular")
  public abstract c_2<AuthResponse> getPopularTrips();
}
