/*
 * Produces the trip subscriptions screen's RouterLifecycleBinder. getInteractor combines a Router
 * from stateProvider with a Navigator from presenterProvider via
 * TripSubscriptionsModule.provideSubscriptionInteractor. A null result is rejected through
 * Preconditions.checkNotNull. get forwards to getInteractor.
 */
package belvario.carpool.ride.share.di.subscribe;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionInteractorFactory implements Factory<RouterLifecycleBinder> {
  private final TripSubscriptionsModule module;

  private final Provider<Router> stateProvider;

  private final Provider<Navigator> presenterProvider;

  public SubscriptionInteractorFactory(
      TripSubscriptionsModule module,
      Provider<Router> stateProvider,
      Provider<Navigator> presenterProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SubscriptionInteractorFactory create(
      TripSubscriptionsModule module,
      Provider<Router> stateProvider,
      Provider<Navigator> presenterProvider) {
    return new SubscriptionInteractorFactory(module, stateProvider, presenterProvider);
  }

  @Override
  public RouterLifecycleBinder get() {
    return getInteractor();  }

  public RouterLifecycleBinder getInteractor() {
    // The Router provider runs before the Navigator provider, and both run on every call. The
    // module constructs a new binder each time, even when the Router is the same stored instance.
    return Preconditions.checkNotNull(
        module.provideSubscriptionInteractor(stateProvider.get(), presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
