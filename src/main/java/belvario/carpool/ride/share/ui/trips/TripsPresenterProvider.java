package belvario.carpool.ride.share.ui.trips;

import a.a.c;

import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.overview.TripOverviewInteractor;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEditEvents;
import belvario.carpool.ride.share.services.analytics.factories.SubscribeEvents;
import belvario.carpool.ride.share.services.analytics.factories.SubscriptionEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.trips.model.Search;

/**
 * Builds a TripsPresenter2 from thirteen injected sources. It stores the sources, not their
 * values, so each value is read only when a presenter is created.
 */
public final class TripsPresenterProvider implements c {
  private final javax.a.a_2<TripsPresenter.TripsView> settings;

  private final javax.a.a_2<AuthRepository> tripsInteractor;

  private final javax.a.a_2<TripOverviewInteractor> searchInteractor;

  private final javax.a.a_2<Router> router;

  private final javax.a.a_2<Search> tripsView;

  private final javax.a.a_2<ExceptionHandler> errorHandler;

  private final javax.a.a_2<AnalyticsTracker> analytics;

  private final javax.a.a_2<SubscriptionEvents> analyticsFactory;

  private final javax.a.a_2<SubscribeEvents> searchAnalyticsFactory;

  private final javax.a.a_2<ProfileEditEvents> tripAnalyticsFactory;

  private final javax.a.a_2<PerformanceMonitor> performanceTracker;

  private final javax.a.a_2<ResourceProvider> connectivity;

  private final javax.a.a_2<Boolean> enabled;

  /**
   * Only stores the sources. No get() is called here, so nothing is resolved at construction time.
   */
  public TripsPresenterProvider(
      javax.a.a_2<TripsPresenter.TripsView> settings,
      javax.a.a_2<AuthRepository> tripsInteractor,
      javax.a.a_2<TripOverviewInteractor> searchInteractor,
      javax.a.a_2<Router> router,
      javax.a.a_2<Search> tripsView,
      javax.a.a_2<ExceptionHandler> errorHandler,
      javax.a.a_2<AnalyticsTracker> analytics,
      javax.a.a_2<SubscriptionEvents> analyticsFactory,
      javax.a.a_2<SubscribeEvents> searchAnalyticsFactory,
      javax.a.a_2<ProfileEditEvents> tripAnalyticsFactory,
      javax.a.a_2<PerformanceMonitor> performanceTracker,
      javax.a.a_2<ResourceProvider> connectivity,
      javax.a.a_2<Boolean> enabled) {
    this.settings = settings;
    this.tripsInteractor = tripsInteractor;
    this.searchInteractor = searchInteractor;
    this.router = router;
    this.tripsView = tripsView;
    this.errorHandler = errorHandler;
    this.analytics = analytics;
    this.analyticsFactory = analyticsFactory;
    this.searchAnalyticsFactory = searchAnalyticsFactory;
    this.tripAnalyticsFactory = tripAnalyticsFactory;
    this.performanceTracker = performanceTracker;
    this.connectivity = connectivity;
    this.enabled = enabled;
  }

  /**
   * Static factory equivalent to the constructor, taking the arguments in the same order.
   */
  public static TripsPresenterProvider create(
      javax.a.a_2<TripsPresenter.TripsView> settings,
      javax.a.a_2<AuthRepository> tripsInteractor,
      javax.a.a_2<TripOverviewInteractor> searchInteractor,
      javax.a.a_2<Router> router,
      javax.a.a_2<Search> tripsView,
      javax.a.a_2<ExceptionHandler> errorHandler,
      javax.a.a_2<AnalyticsTracker> analytics,
      javax.a.a_2<SubscriptionEvents> analyticsFactory,
      javax.a.a_2<SubscribeEvents> searchAnalyticsFactory,
      javax.a.a_2<ProfileEditEvents> tripAnalyticsFactory,
      javax.a.a_2<PerformanceMonitor> performanceTracker,
      javax.a.a_2<ResourceProvider> connectivity,
      javax.a.a_2<Boolean> enabled) {
    return new TripsPresenterProvider(
        settings,
        tripsInteractor,
        searchInteractor,
        router,
        tripsView,
        errorHandler,
        analytics,
        analyticsFactory,
        searchAnalyticsFactory,
        tripAnalyticsFactory,
        performanceTracker,
        connectivity,
        enabled);
  }

  /**
   * Every call reads all thirteen sources again and returns a new presenter, because nothing is
   * cached here. The arguments are passed in field order, which must match the TripsPresenter2
   * constructor. The Boolean source is unboxed, so a null value from it throws
   * NullPointerException.
   */
  public TripsPresenter2 createTripsPresenter() {
    return new TripsPresenter2(
        settings.get(),
        tripsInteractor.get(),
        searchInteractor.get(),
        router.get(),
        tripsView.get(),
        errorHandler.get(),
        analytics.get(),
        analyticsFactory.get(),
        searchAnalyticsFactory.get(),
        tripAnalyticsFactory.get(),
        performanceTracker.get(),
        connectivity.get(),
        enabled.get().booleanValue());
  }

  /**
   * Returns a new presenter on every call, typed as Object.
   */
  @Override
  public Object get() {
    return createTripsPresenter();
  }
}
