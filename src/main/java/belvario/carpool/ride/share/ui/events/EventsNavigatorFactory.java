/*
 * Dagger factory that builds a new EventsFragment.EventsNavigator on each get(). Each call pulls
 * the context, chrome navigator, fragment manager, router and route provider from their providers
 * at that moment, so the navigator receives whatever those providers return then. The static
 * create only wraps the constructor.
 */
package belvario.carpool.ride.share.ui.events;

import android.content.Context;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import dagger.internal.Factory;

public final class EventsNavigatorFactory implements Factory {
  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<ChromeNavigator> config;

  private final javax.inject.Provider<android.support.v4.app.FragmentManager> fragmentManager;

  private final javax.inject.Provider<Router> router;

  private final javax.inject.Provider<RouterProvider> routeFactory;

  public EventsNavigatorFactory(
      javax.inject.Provider<Context> context,
      javax.inject.Provider<ChromeNavigator> config,
      javax.inject.Provider<android.support.v4.app.FragmentManager> fragmentManager,
      javax.inject.Provider<Router> router,
      javax.inject.Provider<RouterProvider> routeFactory) {
    this.context = context;
    this.config = config;
    this.fragmentManager = fragmentManager;
    this.router = router;
    this.routeFactory = routeFactory;
  }

  public static EventsNavigatorFactory create(
      javax.inject.Provider<Context> context,
      javax.inject.Provider<ChromeNavigator> config,
      javax.inject.Provider<android.support.v4.app.FragmentManager> fragmentManager,
      javax.inject.Provider<Router> router,
      javax.inject.Provider<RouterProvider> routeFactory) {
    return new EventsNavigatorFactory(context, config, fragmentManager, router, routeFactory);
  }

  /**
   * The argument order must match the EventsNavigator constructor: context, chrome navigator,
   * fragment manager, router, route provider.
   */
  public EventsFragment.EventsNavigator createNavigator() {
    return new EventsFragment.EventsNavigator(
        context.get(), config.get(), fragmentManager.get(), router.get(), routeFactory.get());
  }

  @Override
  public Object get() {
    // Returned as Object because the raw Factory type is implemented; callers cast the result to
    // the navigator.
    return createNavigator();
  }
}
