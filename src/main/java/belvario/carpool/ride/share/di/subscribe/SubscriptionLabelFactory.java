/*
 * Supplies the ConfirmRemoveEvents analytics factory for trip subscriptions. getLabel fetches a
 * ResourceProvider and hands it to TripSubscriptionsModule.provideSubscriptionLabel, which reads
 * the route_subscriptions string through it. The result is null-checked with Preconditions. get
 * forwards to getLabel, so the string is looked up again on every call.
 */
package belvario.carpool.ride.share.di.subscribe;

import belvario.carpool.ride.share.services.analytics.factories.ConfirmRemoveEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionLabelFactory implements Factory<ConfirmRemoveEvents> {
  private final TripSubscriptionsModule module;

  /**
   * Gives the resource access used for the label text, and is asked on each call.
   */
  private final Provider<ResourceProvider> stringsProvider;

  public SubscriptionLabelFactory(TripSubscriptionsModule module,
      Provider<ResourceProvider> stringsProvider) {
    this.module = module;
    this.stringsProvider = stringsProvider;
  }

  public static SubscriptionLabelFactory create(TripSubscriptionsModule module,
      Provider<ResourceProvider> stringsProvider) {
    return new SubscriptionLabelFactory(module, stringsProvider);
  }

  public ConfirmRemoveEvents getLabel() {
    return Preconditions.checkNotNull(
        module.provideSubscriptionLabel(stringsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfirmRemoveEvents get() {
    return getLabel();
  }
}
