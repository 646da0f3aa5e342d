/*
 * Dagger factory that builds a NavigationRouter from three providers. Each call to get or
 * createPresenter asks every provider again and constructs a new router, whose constructor also
 * fills its tab cache.
 */
package belvario.carpool.ride.share.ui;

import dagger.internal.Factory;

import belvario.carpool.ride.share.navigation.ChromeNavigator;

public final class NavigationRouterFactory implements Factory {
  private final javax.inject.Provider<NavigationActivity> activityProvider;
  private final javax.inject.Provider<NavigationPresenter> viewProvider;
  private final javax.inject.Provider<ChromeNavigator> configProvider;

  /**
   * Only stores the providers; nothing is fetched until a router is requested.
   */
  public NavigationRouterFactory(javax.inject.Provider<NavigationActivity> activityProvider,
      javax.inject.Provider<NavigationPresenter> viewProvider,
      javax.inject.Provider<ChromeNavigator> configProvider) {
    this.activityProvider = activityProvider;
    this.viewProvider = viewProvider;
    this.configProvider = configProvider;
  }

  public static NavigationRouterFactory create(javax.inject.Provider<NavigationActivity> activityProvider,
      javax.inject.Provider<NavigationPresenter> viewProvider,
      javax.inject.Provider<ChromeNavigator> configProvider) {
    return new NavigationRouterFactory(activityProvider, viewProvider, configProvider);
  }

  public NavigationRouter createPresenter() {
    // The activity serves as the router's host and also supplies its support fragment manager.
    return new NavigationRouter(activityProvider.get(), viewProvider.get(), configProvider.get());
  }

  @Override
  public Object get() {
    // Returns the router typed as Object to satisfy the raw Factory interface.
    return createPresenter();
  }
}
