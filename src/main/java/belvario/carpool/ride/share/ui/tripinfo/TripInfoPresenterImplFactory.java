/*
 * Builds TripInfoPresenterImpl instances for dependency injection. Seven providers are stored
 * once, either directly or through create. Each get call then runs createPresenter, which pulls
 * one value from every provider and passes them to the presenter constructor in field order. The
 * factory holds no other state, so its methods can be called in any order after construction.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.interactor.trip.TripRouteBuilder;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripMapModelMapper;

/**
 * Builds TripInfoPresenterImpl from one provider per constructor argument.
 */
public final class TripInfoPresenterImplFactory implements dagger.internal.Factory {
  /**
   * The view provider supplies the presenter's first argument, and the fields below follow the
   * same order as the constructor.
   */
  private final javax.inject.Provider<RouteMapContract.RouteMapView> viewProvider;

  private final javax.inject.Provider<TripRepository> tripInteractorProvider;

  private final javax.inject.Provider<TripRouteBuilder> routeInteractorProvider;

  private final javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider;

  private final javax.inject.Provider<TripMapModelMapper> tripInfoMapperProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<JsFailFactory> analyticsFactoryProvider;

  /**
   * The provider order follows the presenter constructor, with the trip repository before the
   * route builder.
   */
  public TripInfoPresenterImplFactory(
      javax.inject.Provider<RouteMapContract.RouteMapView> viewProvider,
      javax.inject.Provider<TripRepository> tripInteractorProvider,
      javax.inject.Provider<TripRouteBuilder> routeInteractorProvider,
      javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider,
      javax.inject.Provider<TripMapModelMapper> tripInfoMapperProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<JsFailFactory> analyticsFactoryProvider) {
    // Providers are stored without null checks. A null provider fails only later, with a
    // NullPointerException when createPresenter calls get on it.
    this.viewProvider = viewProvider;
    this.tripInteractorProvider = tripInteractorProvider;
    this.routeInteractorProvider = routeInteractorProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.tripInfoMapperProvider = tripInfoMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  /**
   * Static form of the constructor.
   */
  public static TripInfoPresenterImplFactory create(
      javax.inject.Provider<RouteMapContract.RouteMapView> viewProvider,
      javax.inject.Provider<TripRepository> tripInteractorProvider,
      javax.inject.Provider<TripRouteBuilder> routeInteractorProvider,
      javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider,
      javax.inject.Provider<TripMapModelMapper> tripInfoMapperProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<JsFailFactory> analyticsFactoryProvider) {
    // The arguments are passed straight through in the same order, so create and the constructor
    // build identical factories.
    return new TripInfoPresenterImplFactory(viewProvider,
        tripInteractorProvider,
        routeInteractorProvider,
        exceptionHandlerProvider,
        tripInfoMapperProvider,
        analyticsProvider,
        analyticsFactoryProvider);
  }

  /**
   * Every call makes a new presenter and asks each provider for its dependency at that moment, so
   * instances are never shared between calls.
   */
  public TripInfoPresenterImpl createPresenter() {
    // Java evaluates the arguments left to right, so the view provider is asked first and the
    // analytics factory provider last. An exception from any provider stops the build before the
    // presenter constructor runs.
    return new TripInfoPresenterImpl(
        viewProvider.get(),
        tripInteractorProvider.get(),
        routeInteractorProvider.get(),
        exceptionHandlerProvider.get(),
        tripInfoMapperProvider.get(),
        analyticsProvider.get(),
        analyticsFactoryProvider.get());
  }

  @Override
  public TripInfoPresenterImpl get() {
    // This is the Factory entry point and it only delegates, so injection and direct calls build
    // presenters the same way.
    return createPresenter();
  }

}
