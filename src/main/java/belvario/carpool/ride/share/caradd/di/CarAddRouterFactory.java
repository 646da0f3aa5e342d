/*
 * Supplies the add-car RouterLifecycleBinder by taking a Router and a Navigator from their
 * providers and passing them to CarAddModule.provideRouter. In the module, provideStore and
 * provideCoordinator build those two types.
 */
package belvario.carpool.ride.share.caradd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

public final class CarAddRouterFactory implements Factory<RouterLifecycleBinder> {
  private final CarAddModule module;

  private final Provider<Router> storeProvider;

  private final Provider<Navigator> coordinatorProvider;

  public CarAddRouterFactory(CarAddModule module,
                             Provider<Router> storeProvider,
                             Provider<Navigator> coordinatorProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static CarAddRouterFactory create(CarAddModule module,
                                           Provider<Router> storeProvider,
                                           Provider<Navigator> coordinatorProvider) {
    return new CarAddRouterFactory(module, storeProvider, coordinatorProvider);
  }

  @Override
  public RouterLifecycleBinder get() {
    // The Router is fetched before the Navigator. Each get() builds a new binder, and a null
    // module result throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideRouter(storeProvider.get(), coordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
