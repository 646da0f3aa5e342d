/*
 * Dagger Factory that keeps one Provider per constructor dependency of ApproveTripPresenter and
 * builds a new presenter each time it is asked. The constructor and the static create method only
 * store the eight providers; createPresenter calls get on every provider in constructor order, and
 * get returns the same result typed as Object because the raw Factory interface is implemented.
 */
package belvario.carpool.ride.share.ui.createtrip;

import dagger.internal.Factory;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.ui.createtrip.SecondStepView.SecondStepViewListener;

public final class ApproveTripPresenterFactory implements Factory {
  /**
   * Providers are stored rather than resolved, so each createPresenter call asks them again;
   * whether that yields new instances depends on each provider's own scope.
   */
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the listener that the presenter receives as its view.
   */
  private final javax.inject.Provider<SecondStepViewListener> viewProvider;

  private final javax.inject.Provider<Router> routerProvider;

  private final javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider;

  private final javax.inject.Provider<TripInteractor> tripInteractorProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<CommonDialogFactory> commonDialogProvider;

  private final javax.inject.Provider<PriceEvents> priceEventsProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until createPresenter
   * runs.
   */
  public ApproveTripPresenterFactory(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SecondStepViewListener> viewProvider,
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider,
      javax.inject.Provider<TripInteractor> tripInteractorProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<CommonDialogFactory> commonDialogProvider,
      javax.inject.Provider<PriceEvents> priceEventsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.tripInteractorProvider = tripInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.commonDialogProvider = commonDialogProvider;
    this.priceEventsProvider = priceEventsProvider;
  }

  public ApproveTripPresenter createPresenter() {
    // Arguments follow the ApproveTripPresenter constructor order: auth repository, view, router,
    // exception handler, trip interactor, analytics tracker, dialog factory, price events. The
    // eight types differ, so a misordered argument fails to compile.
    return new ApproveTripPresenter(
        authRepositoryProvider.get(),
        viewProvider.get(),
        routerProvider.get(),
        exceptionHandlerProvider.get(),
        tripInteractorProvider.get(),
        analyticsProvider.get(),
        commonDialogProvider.get(),
        priceEventsProvider.get());
  }

  /**
   * The raw Factory interface forces an Object return; callers wanting the concrete type can call
   * createPresenter directly.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Static entry point equal to calling the constructor, returning a new factory around the given
   * providers.
   */
  public static ApproveTripPresenterFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SecondStepViewListener> viewProvider,
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<ExceptionHandler> exceptionHandlerProvider,
      javax.inject.Provider<TripInteractor> tripInteractorProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<CommonDialogFactory> commonDialogProvider,
      javax.inject.Provider<PriceEvents> priceEventsProvider) {
    return new ApproveTripPresenterFactory(
        authRepositoryProvider,
        viewProvider,
        routerProvider,
        exceptionHandlerProvider,
        tripInteractorProvider,
        analyticsProvider,
        commonDialogProvider,
        priceEventsProvider);
  }
}
