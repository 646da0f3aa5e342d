/*
 * Dagger Factory that keeps one Provider per constructor dependency of CreateTripPresenter and
 * builds a new presenter on each request. The constructor and the static create method only store
 * the eight providers; createPresenter calls get on every provider in constructor order, and get
 * returns the same result as Object because the raw Factory interface is implemented.
 */
package belvario.carpool.ride.share.ui.createtrip;

import dagger.internal.Factory;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripCreateFactory;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.ui.createtrip.CreateTripContract.CreateTripContractView;

public final class CreateTripPresenterFactory implements Factory {
  /**
   * Providers are kept unresolved so each createPresenter call asks them again; whether that
   * yields new instances depends on each provider's scope.
   */
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the contract view the presenter shows dialogs and errors on.
   */
  private final javax.inject.Provider<CreateTripContractView> viewProvider;

  private final javax.inject.Provider<Router> routerProvider;

  private final javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider;

  private final javax.inject.Provider<CreateTripInteractor> tripInteractorProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the analytics event factory the presenter stores as its trip mapper.
   */
  private final javax.inject.Provider<TripCreateFactory> tripMapperProvider;

  /**
   * Supplies the monitor used to start the TRIP_CREATE metric.
   */
  private final javax.inject.Provider<PerformanceMonitor> performanceProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until createPresenter runs.
   */
  public CreateTripPresenterFactory(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<CreateTripContractView> viewProvider,
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider,
      javax.inject.Provider<CreateTripInteractor> tripInteractorProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<TripCreateFactory> tripMapperProvider,
      javax.inject.Provider<PerformanceMonitor> performanceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.tripInteractorProvider = tripInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.tripMapperProvider = tripMapperProvider;
    this.performanceProvider = performanceProvider;
  }

  public CreateTripPresenter createPresenter() {
    // Arguments follow the CreateTripPresenter constructor order: auth repository, view, router,
    // exception handler, interactor, analytics, mapper, performance monitor. The eight types
    // differ, so a misordered argument fails to compile.
    return new CreateTripPresenter(
        authRepositoryProvider.get(),
        viewProvider.get(),
        routerProvider.get(),
        exceptionHandlerProvider.get(),
        tripInteractorProvider.get(),
        analyticsProvider.get(),
        tripMapperProvider.get(),
        performanceProvider.get());
  }

  /**
   * The raw Factory interface forces an Object return; createPresenter gives the concrete type.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Static entry point equal to the constructor, returning a new factory around the given
   * providers.
   */
  public static CreateTripPresenterFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<CreateTripContractView> viewProvider,
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider,
      javax.inject.Provider<CreateTripInteractor> tripInteractorProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<TripCreateFactory> tripMapperProvider,
      javax.inject.Provider<PerformanceMonitor> performanceProvider) {
    return new CreateTripPresenterFactory(
        authRepositoryProvider,
        viewProvider,
        routerProvider,
        exceptionHandlerProvider,
        tripInteractorProvider,
        analyticsProvider,
        tripMapperProvider,
        performanceProvider);
  }
}
