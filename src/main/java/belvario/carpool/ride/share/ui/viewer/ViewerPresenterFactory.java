/*
 * Builds ViewersPresenterImpl instances in two ways for Dagger injection. The static create takes
 * ready instances, while createPresenter and get() pull each dependency from its provider on every
 * call, so each call makes a new presenter. Both paths pass the seven dependencies to the
 * constructor in the same order.
 */
package belvario.carpool.ride.share.ui.viewer;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.TripPointsInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripViewersEvents;
import dagger.internal.Factory;

public final class ViewerPresenterFactory implements Factory {
  private javax.inject.Provider<ViewersPresenter.ViewersView> viewerContext;

  private javax.inject.Provider<TripPointsInteractor> tripFetcher;

  private javax.inject.Provider<TripRepository> tripInteractor;

  private javax.inject.Provider<Router> preferences;

  private javax.inject.Provider<ExceptionHandler> errorHandler;

  private javax.inject.Provider<TripViewersEvents> analytics;

  private javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Stores the providers only; nothing is resolved until createPresenter runs.
   */
  public ViewerPresenterFactory(javax.inject.Provider<ViewersPresenter.ViewersView> viewerContext, javax.inject.Provider<TripPointsInteractor> tripFetcher, javax.inject.Provider<TripRepository> tripInteractor, javax.inject.Provider<Router> preferences, javax.inject.Provider<ExceptionHandler> errorHandler, javax.inject.Provider<TripViewersEvents> analytics, javax.inject.Provider<AnalyticsTracker> analyticsTracker) {
    this.viewerContext = viewerContext;
    this.tripFetcher = tripFetcher;
    this.tripInteractor = tripInteractor;
    this.preferences = preferences;
    this.errorHandler = errorHandler;
    this.analytics = analytics;
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * Needs no factory instance; the arguments go straight to the constructor in the same order that
   * createPresenter uses.
   */
  public static ViewersPresenterImpl create(ViewersPresenter.ViewersView viewerContext, TripPointsInteractor tripFetcher, TripRepository tripInteractor, Router preferences, ExceptionHandler errorHandler, TripViewersEvents analytics, AnalyticsTracker analyticsTracker) {
    return new ViewersPresenterImpl(
        viewerContext, tripFetcher, tripInteractor, preferences, errorHandler, analytics, analyticsTracker);
  }

  /**
   * Each provider's get() happens here, at call time, not when the factory is constructed.
   */
  public ViewersPresenterImpl createPresenter() {
    return new ViewersPresenterImpl(
        viewerContext.get(), tripFetcher.get(), tripInteractor.get(), preferences.get(), errorHandler.get(), analytics.get(), analyticsTracker.get());
  }

  @Override
  public Object get() {
    // Typed as Object because the raw Factory interface is implemented.
    return createPresenter();
  }
}
