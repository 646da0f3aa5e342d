/*
 * Dagger factory for the events Router. It takes the RouterProvider and the EventsFragment from
 * their providers and lets EventsModule create the Router from the fragment's context.
 */
package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.events.EventsFragment;

public final class EventsNavigatorFactory implements dagger.internal.Factory {
  private final EventsModule module;

  private final javax.inject.Provider<EventsFragment> fragmentProvider;

  private final javax.inject.Provider<RouterProvider> storeProvider;

  /**
   * The store provider comes before the fragment provider here and in create, the reverse of the
   * field order. The generic types differ, so a swapped call would not compile.
   */
  public EventsNavigatorFactory(
      EventsModule module, javax.inject.Provider<RouterProvider> storeProvider, javax.inject.Provider<EventsFragment> fragmentProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return getRouter();
  }

  /**
   * Asks the module on every call, fetching the store before the fragment. A null result throws a
   * NullPointerException with the quoted message.
   */
  public Router getRouter() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEventsNavigator(storeProvider.get(), fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventsNavigatorFactory create(
      EventsModule module, javax.inject.Provider<RouterProvider> storeProvider, javax.inject.Provider<EventsFragment> fragmentProvider) {
    return new EventsNavigatorFactory(module, storeProvider, fragmentProvider);
  }
}
