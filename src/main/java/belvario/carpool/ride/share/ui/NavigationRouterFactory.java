package belvario.carpool.ride.share.ui;

import a.a.c;

import belvario.carpool.ride.share.navigation.ChromeNavigator;

/**
 * Builds a new NavigationRouter on each request from three suppliers, resolved at that moment.
 */
public final class NavigationRouterFactory implements c {
  private final javax.a.a_2<NavigationActivity> activityProvider;
  private final javax.a.a_2<NavigationPresenter> viewProvider;
  private final javax.a.a_2<ChromeNavigator> configProvider;

  public NavigationRouterFactory(javax.a.a_2<NavigationActivity> activityProvider,
      javax.a.a_2<NavigationPresenter> viewProvider,
      javax.a.a_2<ChromeNavigator> configProvider) {
    this.activityProvider = activityProvider;
    this.viewProvider = viewProvider;
    this.configProvider = configProvider;
  }

  public static NavigationRouterFactory create(javax.a.a_2<NavigationActivity> activityProvider,
      javax.a.a_2<NavigationPresenter> viewProvider,
      javax.a.a_2<ChromeNavigator> configProvider) {
    return new NavigationRouterFactory(activityProvider, viewProvider, configProvider);
  }

  public NavigationRouter createPresenter() {
    return new NavigationRouter(activityProvider.get(), viewProvider.get(), configProvider.get());
  }

  /**
   * Untyped entry point; callers must cast the result to NavigationRouter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
