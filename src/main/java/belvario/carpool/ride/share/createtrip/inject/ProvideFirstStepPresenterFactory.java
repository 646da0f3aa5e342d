/*
 * Dagger factory for the route presenter. It keeps nine providers, and on each provide call it
 * reads one value from each. It passes them, in CreateTripModule.provideFirstStepPresenter's
 * parameter order, to that method, which builds a FirstStepPresenterImpl. Nothing is cached, so
 * each call reads every provider again.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPointsInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenter;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFirstStepPresenterFactory implements Factory {
  private final CreateTripModule module;

  /**
   * Supplies the view the presenter is built for.
   */
  private final Provider<FirstStepPresenter.FirstStepView> builderProvider;

  private final Provider<CreateTripPointsInteractor> interactorProvider;

  private final Provider<LocationInteractor> repositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<RoutePointEvents> factoryProvider;

  private final Provider<ExceptionHandler> exceptionProvider;

  private final Provider<TripPointsMapper> viewProvider;

  /**
   * Supplies the time-slot provider, which the module moves to third place in the presenter
   * constructor call.
   */
  private final Provider<TimeSlotProvider> useCaseProvider;

  /**
   * Supplies the performance monitor, the last argument to the module method.
   */
  private final Provider<PerformanceMonitor> performanceProvider;

  /**
   * Takes the module plus nine providers. Argument order here must stay in step with the create
   * method below and with the call in provide.
   */
  public ProvideFirstStepPresenterFactory(CreateTripModule module,
      Provider<FirstStepPresenter.FirstStepView> builderProvider, Provider<CreateTripPointsInteractor> interactorProvider,
      Provider<LocationInteractor> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<RoutePointEvents> factoryProvider, Provider<ExceptionHandler> exceptionProvider,
      Provider<TripPointsMapper> viewProvider, Provider<TimeSlotProvider> useCaseProvider,
      Provider<PerformanceMonitor> performanceProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
    this.exceptionProvider = exceptionProvider;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
    this.performanceProvider = performanceProvider;
  }

  public FirstStepPresenter provide() {
    // Values are fetched left to right, matching the module method's parameter order. That method
    // then passes the time-slot provider third, ahead of the location interactor, to the presenter
    // constructor. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFirstStepPresenter(builderProvider.get(), interactorProvider.get(), repositoryProvider.get(), analyticsProvider.get(), factoryProvider.get(), exceptionProvider.get(), viewProvider.get(), useCaseProvider.get(), performanceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type, so get returns Object, and callers wanting FirstStepPresenter use provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Static counterpart of the constructor, taking the same ten arguments in the same order.
   */
  public static ProvideFirstStepPresenterFactory create(CreateTripModule module,
      Provider<FirstStepPresenter.FirstStepView> builderProvider, Provider<CreateTripPointsInteractor> interactorProvider,
      Provider<LocationInteractor> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<RoutePointEvents> factoryProvider, Provider<ExceptionHandler> exceptionProvider,
      Provider<TripPointsMapper> viewProvider, Provider<TimeSlotProvider> useCaseProvider,
      Provider<PerformanceMonitor> performanceProvider) {
    return new ProvideFirstStepPresenterFactory(module, builderProvider, interactorProvider, repositoryProvider, analyticsProvider, factoryProvider, exceptionProvider, viewProvider, useCaseProvider, performanceProvider);
  }
}
