/*
 * Supplies BaseTripSearcher's first-page step with the per-user trip search endpoint. Later pages
 * use the inherited cursor logic.
 */
package belvario.carpool.ride.share.trip.search.impl;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;

import rx.Observable;

public class RemoteTripSearcher
  extends BaseTripSearcher
{
  public RemoteTripSearcher(ApiServiceProvider apiProvider)
  {
    super(apiProvider);
  }
  
  @Override
  protected Observable<AuthResponse> fetchFirstPage(long userId)
  {
    return getTripApi().getUserTrips(userId);
  }
}
