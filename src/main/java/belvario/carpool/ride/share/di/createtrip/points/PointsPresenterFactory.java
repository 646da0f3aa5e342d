/*
 * Produces the points-screen presenter by resolving fourteen dependencies from their providers and
 * passing them to PointsModule.createPresenter. The module instance it holds decides the concrete
 * presenter, so the same factory works with PointsModule and PointsModuleAlt. Every provider is
 * queried again on each call, so whether a dependency is shared or fresh depends on the providers
 * supplied. Each provider's type matches exactly one createPresenter parameter, and all fourteen
 * types differ, so a swapped argument fails to compile.
 */
package belvario.carpool.ride.share.di.createtrip.points;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDataInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.mapper.LocationMapper;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapper;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.EditTripPointsView;
import belvario.carpool.ride.share.util.CurrencyFormatter;
import belvario.carpool.ride.share.util.DateFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointsPresenterFactory implements Factory {
  /**
   * Held as the base type so that any PointsModule subclass can be supplied. The subclass's
   * createPresenter override then decides the result.
   */
  private final PointsModule module;

  /**
   * Supplies the EditTripPointsView.RoutePresenter that becomes the presenter's first constructor
   * argument.
   */
  private final Provider<EditTripPointsView.RoutePresenter> presenterBuilderProvider;

  private final Provider<CreateTripDataInteractor> tripInteractorProvider;

  private final Provider<LocationInteractor> meetPointInteractorProvider;

  private final Provider<ResourceProvider> appContextProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<RoutePointEvents> titleProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<MeetPointsConfig> remoteConfigProvider;

  private final Provider<DateFormatter> preferencesProvider;

  private final Provider<TripPointsMapper> viewPresenterProvider;

  private final Provider<LocationMapper> viewRouterProvider;

  private final Provider<TimeSlotProvider> configInteractorProvider;

  private final Provider<CurrencyFormatter> appConfigProvider;

  private final Provider<PerformanceMonitor> performanceProvider;

  /**
   * Only stores the module and providers; no provider is invoked until providePresenter runs.
   */
  public PointsPresenterFactory(
      PointsModule module,
      Provider<EditTripPointsView.RoutePresenter> presenterBuilderProvider,
      Provider<CreateTripDataInteractor> tripInteractorProvider,
      Provider<LocationInteractor> meetPointInteractorProvider,
      Provider<ResourceProvider> appContextProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RoutePointEvents> titleProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<MeetPointsConfig> remoteConfigProvider,
      Provider<DateFormatter> preferencesProvider,
      Provider<TripPointsMapper> viewPresenterProvider,
      Provider<LocationMapper> viewRouterProvider,
      Provider<TimeSlotProvider> configInteractorProvider,
      Provider<CurrencyFormatter> appConfigProvider,
      Provider<PerformanceMonitor> performanceProvider) {
    this.module = module;
    this.presenterBuilderProvider = presenterBuilderProvider;
    this.tripInteractorProvider = tripInteractorProvider;
    this.meetPointInteractorProvider = meetPointInteractorProvider;
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.titleProvider = titleProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.viewPresenterProvider = viewPresenterProvider;
    this.viewRouterProvider = viewRouterProvider;
    this.configInteractorProvider = configInteractorProvider;
    this.appConfigProvider = appConfigProvider;
    this.performanceProvider = performanceProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same fifteen arguments in the same order.
   */
  public static PointsPresenterFactory create(
      PointsModule module,
      Provider<EditTripPointsView.RoutePresenter> presenterBuilderProvider,
      Provider<CreateTripDataInteractor> tripInteractorProvider,
      Provider<LocationInteractor> meetPointInteractorProvider,
      Provider<ResourceProvider> appContextProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RoutePointEvents> titleProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<MeetPointsConfig> remoteConfigProvider,
      Provider<DateFormatter> preferencesProvider,
      Provider<TripPointsMapper> viewPresenterProvider,
      Provider<LocationMapper> viewRouterProvider,
      Provider<TimeSlotProvider> configInteractorProvider,
      Provider<CurrencyFormatter> appConfigProvider,
      Provider<PerformanceMonitor> performanceProvider) {
    return new PointsPresenterFactory(
        module,
        presenterBuilderProvider,
        tripInteractorProvider,
        meetPointInteractorProvider,
        appContextProvider,
        analyticsProvider,
        titleProvider,
        exceptionHandlerProvider,
        remoteConfigProvider,
        preferencesProvider,
        viewPresenterProvider,
        viewRouterProvider,
        configInteractorProvider,
        appConfigProvider,
        performanceProvider);
  }

  /**
   * Untyped Factory entry point; it returns exactly what providePresenter builds, seen as Object.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  /**
   * All fourteen providers are called in argument order, left to right as Java evaluates
   * arguments, before createPresenter runs; a provider that throws stops creation there. A null
   * presenter from the module becomes a NullPointerException with the message below.
   */
  public EditTripPointsView providePresenter() {
    return Preconditions.checkNotNull(
        module.createPresenter(
            presenterBuilderProvider.get(),
            tripInteractorProvider.get(),
            meetPointInteractorProvider.get(),
            appContextProvider.get(),
            analyticsProvider.get(),
            titleProvider.get(),
            exceptionHandlerProvider.get(),
            remoteConfigProvider.get(),
            preferencesProvider.get(),
            viewPresenterProvider.get(),
            viewRouterProvider.get(),
            configInteractorProvider.get(),
            appConfigProvider.get(),
            performanceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
