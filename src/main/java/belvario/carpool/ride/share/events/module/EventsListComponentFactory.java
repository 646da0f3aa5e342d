/*
 * Dagger factory that produces the ComponentBase binding a Router to a Navigator. It fetches both
 * from their providers and passes them to EventsModule.provideEventsListComponent.
 */
package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.components.ComponentBase;

public final class EventsListComponentFactory implements dagger.internal.Factory {
  private final EventsModule module;

  /**
   * storeProvider supplies the Router and adapterProvider supplies the Navigator. The constructor
   * and create both take them in that order.
   */
  private final javax.inject.Provider<Router> storeProvider;

  private final javax.inject.Provider<Navigator> adapterProvider;

  public EventsListComponentFactory(
      EventsModule module, javax.inject.Provider<Router> storeProvider, javax.inject.Provider<Navigator> adapterProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The Router is fetched before the Navigator on each call, and a new RouterLifecycleBinder is
   * built each time. A null result throws a NullPointerException.
   */
  public ComponentBase getComponent() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEventsListComponent(storeProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getComponent();
  }

  public static EventsListComponentFactory create(
      EventsModule module, javax.inject.Provider<Router> storeProvider, javax.inject.Provider<Navigator> adapterProvider) {
    return new EventsListComponentFactory(module, storeProvider, adapterProvider);
  }
}
