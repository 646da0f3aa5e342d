/*
 * Field-injection helpers that write dependencies directly into UtmHandlingService fields, so
 * those fields must be reachable from this package. Each method overwrites one field and does
 * nothing else. injectTracker stores its UtmRequestTagger in the field named sessionCache.
 */
package belvario.carpool.ride.share.services.analytics;

import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.interactor.tracking.UtmCampaignTracker;

public final class UtmHandlingServiceInjector {
  public static void injectInteractor(UtmHandlingService instance,
                                      RideInteractor interactor){
    instance.rideInteractor = interactor;
  }

  public static void injectSubscriptionInteractor(UtmHandlingService instance,
                                                  UtmCampaignTracker subscriptionInteractor){
    instance.utmTracker = subscriptionInteractor;
  }

  public static void injectTracker(UtmHandlingService instance,
                                   UtmRequestTagger tracker){
    instance.sessionCache = tracker;
  }

}
