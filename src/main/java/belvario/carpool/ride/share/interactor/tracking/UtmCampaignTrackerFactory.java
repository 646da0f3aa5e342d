/*
 * Dagger factory that builds a new UtmCampaignTracker on every get call, from a preference store
 * and a UTM parser taken from its providers. Nothing is cached. Trackers from separate calls share
 * only what the providers hand out, and the stored "utm_key" lives in the preference store, not in
 * the tracker.
 */
package belvario.carpool.ride.share.interactor.tracking;

import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.analytics.UtmParser;

import dagger.internal.Factory;

public final class UtmCampaignTrackerFactory implements Factory<UtmCampaignTracker> {

  private final javax.inject.Provider<PreferenceStore> preferencesProvider;
  private final javax.inject.Provider<UtmParser> analyticsProvider;

  public UtmCampaignTrackerFactory(javax.inject.Provider<PreferenceStore> preferencesProvider,
      javax.inject.Provider<UtmParser> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static UtmCampaignTrackerFactory create(javax.inject.Provider<PreferenceStore> preferencesProvider,
      javax.inject.Provider<UtmParser> analyticsProvider) {
    return new UtmCampaignTrackerFactory(preferencesProvider, analyticsProvider);
  }

  public UtmCampaignTracker createTracker() {
    // Each call asks both providers again.
    return new UtmCampaignTracker(preferencesProvider.get(), analyticsProvider.get());
  }

  @Override
  public UtmCampaignTracker get() {
    return createTracker();
  }
}
