/*
 * Retrofit endpoints that return raw responses as Observables, one for a user's trip searches and
 * one for popular routes.
 */
package belvario.carpool.ride.share.trip.search.impl;

import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public abstract interface TripSearchApi
{
  @GET("v1/users/{userId}/searches/trips")
  public abstract Observable<AuthResponse> getUserTrips(@Path("userId") long userId);
  
  /**
   * The leading slash makes Retrofit resolve this path from the host root, not from the base URL's
   * path.
   */
  @GET("/v1/routes/popular")
  public abstract Observable<AuthResponse> getPopularTrips();
}
