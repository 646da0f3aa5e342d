/*
 * Dagger factory that holds one Provider for each constructor argument of NoAuthProfilePresenter.
 * Every get builds a fresh presenter and resolves each Provider at that moment, not when the
 * factory is made. create is a static shorthand for the constructor, and the factory keeps no
 * presenter of its own.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoAuthProfilePresenter_Factory implements Factory<NoAuthProfilePresenter> {
  private final Provider<ExceptionHandler> exceptionHandler;

  private final Provider<Router> router;

  private final Provider<AnalyticsTracker> analytics;

  private final Provider<ProfileEventFactory> analyticsFactory;

  public NoAuthProfilePresenter_Factory(
      Provider<ExceptionHandler> exceptionHandler,
      Provider<Router> router,
      Provider<AnalyticsTracker> analytics,
      Provider<ProfileEventFactory> analyticsFactory) {
    this.exceptionHandler = exceptionHandler;
    this.router = router;
    this.analytics = analytics;
    this.analyticsFactory = analyticsFactory;
  }

  @Override
  public NoAuthProfilePresenter get() {
    return newPresenter();
  }

  public static NoAuthProfilePresenter_Factory create(
      Provider<ExceptionHandler> exceptionHandler,
      Provider<Router> router,
      Provider<AnalyticsTracker> analytics,
      Provider<ProfileEventFactory> analyticsFactory) {
    return new NoAuthProfilePresenter_Factory(
        exceptionHandler, router, analytics, analyticsFactory);
  }

  public NoAuthProfilePresenter newPresenter() {
    // Arguments must follow the presenter constructor's order of exception handler, router,
    // analytics tracker and event factory; each Provider.get runs once per new presenter.
    return new NoAuthProfilePresenter(
        exceptionHandler.get(), router.get(), analytics.get(), analyticsFactory.get());
  }
}
