package belvario.carpool.ride.share.services.analytics;

import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.interactor.tracking.UtmCampaignTracker;

/**
 * Assigns UtmHandlingService fields directly, so those fields must stay non-private. Each injector
 * must run before the service reads the matching field.
 */
public final class UtmHandlingServiceInjector {
  public static void injectInteractor(UtmHandlingService instance,
                                      RideInteractor interactor){
    instance.interactor = interactor;
  }

  public static void injectSubscriptionInteractor(UtmHandlingService instance,
                                                  UtmCampaignTracker subscriptionInteractor){
    instance.subscriptionInteractor = subscriptionInteractor;
  }

  public static void injectTracker(UtmHandlingService instance,
                                   AnalyticsTracker2 tracker){
    instance.tracker = tracker;
  }

}
