/*
 * Dagger factory that produces a UtmRequestTagger from a UtmCampaignTracker provider and a
 * RequestInterceptorChain provider. It stores both providers and resolves them on every get(), so
 * each call yields a new tagger. Whether those taggers share one tracker or one chain depends on
 * the providers supplied. A new tagger does nothing until its subscribe() is called.
 */
package belvario.carpool.ride.share.services.analytics;

import belvario.carpool.ride.share.interactor.tracking.UtmCampaignTracker;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtmRequestTaggerProvider implements Factory<UtmRequestTagger> {
  private final Provider<UtmCampaignTracker> interactorProvider;
  private final Provider<RequestInterceptorChain> trackerProvider;

  public UtmRequestTaggerProvider(Provider<UtmCampaignTracker> interactorProvider, Provider<RequestInterceptorChain> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UtmRequestTagger get() {
    return newUtmRequestTagger();
  }

  /**
   * Static entry point that keeps the provider pair as given. Nothing is resolved until get() or
   * newUtmRequestTagger() is called.
   */
  public static UtmRequestTaggerProvider create(Provider<UtmCampaignTracker> interactorProvider, Provider<RequestInterceptorChain> trackerProvider) {
    return new UtmRequestTaggerProvider(interactorProvider, trackerProvider);
  }

  /**
   * Resolves the tracker provider first, then the chain provider. The tagger starts listening only
   * after its subscribe() is called.
   */
  public UtmRequestTagger newUtmRequestTagger() {
    return new UtmRequestTagger(interactorProvider.get(), trackerProvider.get());
  }
}
