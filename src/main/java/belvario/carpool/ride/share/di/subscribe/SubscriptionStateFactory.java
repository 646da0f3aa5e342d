/*
 * Supplies the Router for the trip subscriptions screen. getState asks
 * TripSubscriptionsModule.provideSubscriptionState, which takes the Router from a ScreenStore
 * under a fixed key, and null-checks it with Preconditions. get forwards to getState.
 */
package belvario.carpool.ride.share.di.subscribe;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionStateFactory implements Factory<Router> {
  private final TripSubscriptionsModule module;

  /**
   * The ScreenStore is fetched anew on each getState call.
   */
  private final Provider<ScreenStore> settingsProvider;

  public SubscriptionStateFactory(
      TripSubscriptionsModule module,
      Provider<ScreenStore> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static SubscriptionStateFactory create(
      TripSubscriptionsModule module,
      Provider<ScreenStore> settingsProvider) {
    return new SubscriptionStateFactory(module, settingsProvider);
  }

  @Override
  public Router get() {
    return getState();  }

  public Router getState() {
    // If the store returns null for that key, this throws NullPointerException instead of passing
    // the null on.
    return Preconditions.checkNotNull(
        module.provideSubscriptionState(settingsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
