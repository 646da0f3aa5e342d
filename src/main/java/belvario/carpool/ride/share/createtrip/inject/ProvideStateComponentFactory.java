/*
 * Dagger factory for the router-lifecycle ComponentBase. Each provide call reads a router and a
 * navigator and passes them to CreateTripModule.provideStateComponent, which joins them in a
 * RouterLifecycleBinder.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStateComponentFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<Router> stateProvider;

  private final Provider<Navigator> navigatorProvider;

  public ProvideStateComponentFactory(CreateTripModule module, Provider<Router> stateProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public ComponentBase provide() {
    // The router is fetched before the navigator, each from its own provider on every call. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStateComponent(stateProvider.get(), navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type, so get returns Object.
   */
  @Override
  public Object get() {
    return provide();
  }

  public static ProvideStateComponentFactory create(CreateTripModule module,
      Provider<Router> stateProvider, Provider<Navigator> navigatorProvider) {
    return new ProvideStateComponentFactory(module, stateProvider, navigatorProvider);
  }
}
