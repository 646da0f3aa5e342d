/*
 * Supplies TripsPresenterImpl objects to a Dagger graph. The graph builds one
 * TripsPresenterProvider through create or the constructor, then calls get whenever it needs a
 * presenter. get only forwards to createTripsPresenter, which pulls one value from each provider
 * and passes it to the presenter constructor. The providers are the only shared state and never
 * change after construction. The argument order in the constructor, create and
 * createTripsPresenter must stay identical, because values are matched by position everywhere.
 */
package belvario.carpool.ride.share.ui.trips;

import dagger.internal.Factory;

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
 * Builds a TripsPresenterImpl from thirteen injected sources. It stores the sources, not their
 * values, so each value is read only when a presenter is created.
 */
public final class TripsPresenterProvider implements Factory {
  /**
   * Fields pair with constructor parameters by position, not by what their names suggest: settings
   * carries the TripsView source, tripsInteractor the AuthRepository source, tripsView the Search
   * source and connectivity the ResourceProvider source.
   */
  private final javax.inject.Provider<TripsPresenter.TripsView> settings;

  private final javax.inject.Provider<AuthRepository> tripsInteractor;

  private final javax.inject.Provider<TripOverviewInteractor> searchInteractor;

  private final javax.inject.Provider<Router> router;

  private final javax.inject.Provider<Search> tripsView;

  private final javax.inject.Provider<ExceptionHandler> errorHandler;

  private final javax.inject.Provider<AnalyticsTracker> analytics;

  private final javax.inject.Provider<SubscriptionEvents> analyticsFactory;

  private final javax.inject.Provider<SubscribeEvents> searchAnalyticsFactory;

  private final javax.inject.Provider<ProfileEditEvents> tripAnalyticsFactory;

  private final javax.inject.Provider<PerformanceMonitor> performanceTracker;

  private final javax.inject.Provider<ResourceProvider> connectivity;

  private final javax.inject.Provider<Boolean> enabled;

  /**
   * Stores each provider without calling it, so building this factory creates no dependencies.
   * Null providers are not checked here; one would throw NullPointerException only later, when
   * createTripsPresenter calls get on it.
   */
  public TripsPresenterProvider(
      javax.inject.Provider<TripsPresenter.TripsView> settings,
      javax.inject.Provider<AuthRepository> tripsInteractor,
      javax.inject.Provider<TripOverviewInteractor> searchInteractor,
      javax.inject.Provider<Router> router,
      javax.inject.Provider<Search> tripsView,
      javax.inject.Provider<ExceptionHandler> errorHandler,
      javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<SubscriptionEvents> analyticsFactory,
      javax.inject.Provider<SubscribeEvents> searchAnalyticsFactory,
      javax.inject.Provider<ProfileEditEvents> tripAnalyticsFactory,
      javax.inject.Provider<PerformanceMonitor> performanceTracker,
      javax.inject.Provider<ResourceProvider> connectivity,
      javax.inject.Provider<Boolean> enabled) {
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
   * Static entry point equivalent to the constructor, returning a new factory on every call. Two
   * factories built from the same providers still hand out separate presenters.
   */
  public static TripsPresenterProvider create(
      javax.inject.Provider<TripsPresenter.TripsView> settings,
      javax.inject.Provider<AuthRepository> tripsInteractor,
      javax.inject.Provider<TripOverviewInteractor> searchInteractor,
      javax.inject.Provider<Router> router,
      javax.inject.Provider<Search> tripsView,
      javax.inject.Provider<ExceptionHandler> errorHandler,
      javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<SubscriptionEvents> analyticsFactory,
      javax.inject.Provider<SubscribeEvents> searchAnalyticsFactory,
      javax.inject.Provider<ProfileEditEvents> tripAnalyticsFactory,
      javax.inject.Provider<PerformanceMonitor> performanceTracker,
      javax.inject.Provider<ResourceProvider> connectivity,
      javax.inject.Provider<Boolean> enabled) {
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
   * cached here. The arguments are passed in field order, which must match the TripsPresenterImpl
   * constructor. The Boolean source is unboxed, so a null value from it throws
   * NullPointerException.
   */
  public TripsPresenterImpl createTripsPresenter() {
    return new TripsPresenterImpl(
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
   * Satisfies the raw Factory contract, so the result is typed Object and callers must cast it to
   * TripsPresenterImpl. No scoping or reuse happens at this level.
   */
  @Override
  public Object get() {
    return createTripsPresenter();
  }
}
