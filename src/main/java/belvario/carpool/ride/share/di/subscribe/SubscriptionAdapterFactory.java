/*
 * Wraps the TripSubscriptionsPresenter in a PresenterLifecycle for the trip subscriptions screen.
 * getAdapter takes the presenter from dataProvider and passes it to
 * TripSubscriptionsModule.provideSubscriptionAdapter. It then null-checks the result via
 * Preconditions, which throws NullPointerException on null. get forwards to getAdapter, and
 * nothing is cached, so each call yields a new PresenterLifecycle.
 */
package belvario.carpool.ride.share.di.subscribe;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionAdapterFactory implements Factory<PresenterLifecycle> {
  private final TripSubscriptionsModule module;

  /**
   * Asked for a presenter on every call rather than once at construction.
   */
  private final Provider<TripSubscriptionsPresenter> dataProvider;

  public SubscriptionAdapterFactory(
      TripSubscriptionsModule module,
      Provider<TripSubscriptionsPresenter> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static SubscriptionAdapterFactory create(
      TripSubscriptionsModule module,
      Provider<TripSubscriptionsPresenter> dataProvider) {
    return new SubscriptionAdapterFactory(module, dataProvider);
  }

  @Override
  public PresenterLifecycle get() {
    return getAdapter();  }

  public PresenterLifecycle getAdapter() {
    return Preconditions.checkNotNull(
        module.provideSubscriptionAdapter(dataProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
