/*
 * Supplies RepeatTripPresenterImpl through dependency injection and holds one provider for each
 * constructor argument. The constructor and create() only store providers. Every dependency lookup
 * happens inside get(), so values such as the trip id are read when a presenter is built, not when
 * the factory is made.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.CopyTripInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.ui.createtrip.mapper.RepeatTripMapper;

import javax.inject.Provider;

/**
 * Builds RepeatTripPresenterImpl from providers. Every get() creates a new presenter and asks each
 * provider again for its value.
 */
public final class RepeatTripPresenterFactory
    implements dagger.internal.Factory<RepeatTripPresenterImpl> {
  /**
   * Provides the view the presenter drives; it is fetched again on every get().
   */
  private final Provider<RepeatTripPresenter.RepeatTripView> viewProvider;

  private final Provider<CopyTripInteractor> interactorProvider;

  /**
   * Provides the RepeatTripMapper, which the presenter uses as tripFactory to format dates and
   * build the trip view model.
   */
  private final Provider<RepeatTripMapper> tripFactoryProvider;

  private final Provider<ExceptionHandler> exceptionProvider;

  private final Provider<Router> routerProvider;

  /**
   * Provides the id of the trip being repeated. It is unboxed into the presenter's long tripId, so
   * a null value would throw inside get().
   */
  private final Provider<Long> tripIdProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<RepeatTripEventFactory> eventFactoryProvider;

  /**
   * Provides the Logger that the presenter uses to report invalid copy requests.
   */
  private final Provider<Logger> errorReporterProvider;

  public RepeatTripPresenterFactory(
      Provider<RepeatTripPresenter.RepeatTripView> viewProvider,
      Provider<CopyTripInteractor> interactorProvider,
      Provider<RepeatTripMapper> tripFactoryProvider,
      Provider<ExceptionHandler> exceptionProvider,
      Provider<Router> routerProvider,
      Provider<Long> tripIdProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RepeatTripEventFactory> eventFactoryProvider,
      Provider<Logger> errorReporterProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.tripFactoryProvider = tripFactoryProvider;
    this.exceptionProvider = exceptionProvider;
    this.routerProvider = routerProvider;
    this.tripIdProvider = tripIdProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public RepeatTripPresenterImpl get() {
    // Arguments follow the presenter constructor's order: view, interactor, mapper, exception
    // handler, router, trip id, analytics, event factory, logger.
    return new RepeatTripPresenterImpl(
        viewProvider.get(),
        interactorProvider.get(),
        tripFactoryProvider.get(),
        exceptionProvider.get(),
        routerProvider.get(),
        tripIdProvider.get(),
        analyticsProvider.get(),
        eventFactoryProvider.get(),
        errorReporterProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the nine providers and resolves none of them.
   */
  public static RepeatTripPresenterFactory create(
      Provider<RepeatTripPresenter.RepeatTripView> viewProvider,
      Provider<CopyTripInteractor> interactorProvider,
      Provider<RepeatTripMapper> tripFactoryProvider,
      Provider<ExceptionHandler> exceptionProvider,
      Provider<Router> routerProvider,
      Provider<Long> tripIdProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RepeatTripEventFactory> eventFactoryProvider,
      Provider<Logger> errorReporterProvider) {
    return new RepeatTripPresenterFactory(
        viewProvider,
        interactorProvider,
        tripFactoryProvider,
        exceptionProvider,
        routerProvider,
        tripIdProvider,
        analyticsProvider,
        eventFactoryProvider,
        errorReporterProvider);
  }
}
