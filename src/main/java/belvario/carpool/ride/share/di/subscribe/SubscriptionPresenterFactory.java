/*
 * Gives the trip subscriptions screen its Navigator. getPresenter passes a FragmentActivity and a
 * ChromeNavigator to TripSubscriptionsModule.provideSubscriptionPresenter and null-checks the
 * result with Preconditions. get forwards to getPresenter. Apart from the module type, it mirrors
 * PromoCodesPresenterFactory.
 */
package belvario.carpool.ride.share.di.subscribe;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the subscriptions Navigator; each get builds a new DefaultActivityRouter from the two
 * providers' current values.
 */
public final class SubscriptionPresenterFactory implements Factory<Navigator> {
  private final TripSubscriptionsModule module;

  /**
   * Typed as FragmentActivity, so any bound FragmentActivity is accepted rather than only
   * TripSubscriptionsActivity.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChromeNavigator> configProvider;

  public SubscriptionPresenterFactory(
      TripSubscriptionsModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<ChromeNavigator> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  public static SubscriptionPresenterFactory create(
      TripSubscriptionsModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<ChromeNavigator> configProvider) {
    return new SubscriptionPresenterFactory(module, activityProvider, configProvider);
  }

  public Navigator getPresenter() {
    // The activity is fetched before the ChromeNavigator, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSubscriptionPresenter(activityProvider.get(), configProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Navigator get() {
    return getPresenter();
  }
}
