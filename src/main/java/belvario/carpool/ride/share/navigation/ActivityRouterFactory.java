/*
 * Builds the Dagger-provided DefaultActivityRouter from an injected FragmentActivity and
 * ChromeNavigator. get() delegates to newActivityRouter(), which resolves both providers at the
 * moment it is called.
 */
package belvario.carpool.ride.share.navigation;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory with no caching: every get() builds a new DefaultActivityRouter and calls get() on both
 * providers again.
 */
public final class ActivityRouterFactory implements Factory<DefaultActivityRouter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChromeNavigator> routerProvider;

  public ActivityRouterFactory(
      Provider<FragmentActivity> activityProvider,
      Provider<ChromeNavigator> routerProvider) {
    this.activityProvider = activityProvider;
    this.routerProvider = routerProvider;
  }

  public DefaultActivityRouter newActivityRouter() {
    // Providers are resolved in argument order, activity first; the router's constructor then asks
    // that activity for its support FragmentManager.
    return new DefaultActivityRouter(activityProvider.get(), routerProvider.get());
  }

  @Override
  public DefaultActivityRouter get() {
    return newActivityRouter();
  }

  public static ActivityRouterFactory of(
      Provider<FragmentActivity> activityProvider,
      Provider<ChromeNavigator> routerProvider) {
    return new ActivityRouterFactory(activityProvider, routerProvider);
  }
}
