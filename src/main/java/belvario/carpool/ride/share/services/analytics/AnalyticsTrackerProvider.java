package belvario.carpool.ride.share.services.analytics;

import belvario.carpool.ride.share.interactor.tracking.UtmCampaignTracker;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new tracker from fresh provider results.
 */
public final class AnalyticsTrackerProvider implements Factory<AnalyticsTracker2> {
  private final Provider<UtmCampaignTracker> interactorProvider;
  private final Provider<RequestInterceptorChain> trackerProvider;

  public AnalyticsTrackerProvider(Provider<UtmCampaignTracker> interactorProvider, Provider<RequestInterceptorChain> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsTracker2 get() {
    return newAnalyticsTracker();
  }

  /**
   * Static entry point that keeps the provider pair as given. Nothing is resolved until get() or
   * newAnalyticsTracker() is called.
   */
  public static AnalyticsTrackerProvider create(Provider<UtmCampaignTracker> interactorProvider, Provider<RequestInterceptorChain> trackerProvider) {
    return new AnalyticsTrackerProvider(interactorProvider, trackerProvider);
  }

  public AnalyticsTracker2 newAnalyticsTracker() {
    return new AnalyticsTracker2(interactorProvider.get(), trackerProvider.get());
  }
}
