/*
 * Declares the trip-sharing queries: a feature flag, a share URL for two trips, and share text for
 * one trip.
 */
package belvario.carpool.ride.share.interactor.sharing;

import belvario.carpool.ride.share.domain.TripRecord;

import rx.Single;

public interface ShareLinkInteractor {

  Single<Boolean> isFeatureEnabled();
  Single<String> getShareUrl(TripRecord origin, TripRecord destination);
  Single<String> getShareText(TripRecord trip);

}
