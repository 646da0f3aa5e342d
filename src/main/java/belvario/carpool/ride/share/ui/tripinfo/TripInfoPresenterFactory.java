/*
 * Builds DriverTripInfoPresenterImpl instances behind the dagger Factory interface. The
 * constructor only stores fifteen providers. The get method delegates to createPresenter, which
 * pulls one value from each provider and passes the values positionally to the presenter
 * constructor. The static create takes already-resolved values in the same order, so code that
 * already holds every dependency can build a presenter without any providers. Apart from the
 * stored providers, no state is kept between calls.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.TripInfoDriverInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ClickEvents;
import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripDetailsMapper;
import belvario.carpool.ride.share.ui.tripinfo.widget.DriverWarningFormatter;
import belvario.carpool.ride.share.util.CurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DriverTripInfoPresenterImpl from fifteen providers. Each get() returns a new presenter instance.
 */
public final class TripInfoPresenterFactory implements Factory {
  /**
   * Supplies the view the presenter drives. Like every other provider field, it is asked for a
   * value afresh on each createPresenter call.
   */
  private Provider<DriverTripInfoPresenter.DriverTripInfoView> viewProvider;
  private Provider<TripInfoDriverInteractor> interactorProvider;
  private Provider<TripInfoConfigProvider> configProvider;
  /**
   * Feeds the RatePassConfig constructor argument, the one called ratePassConfig in create.
   */
  private Provider<RatePassConfig> remoteConfigProvider;
  private Provider<Router> navigatorProvider;
  private Provider<ExceptionHandler> exceptionsProvider;
  private Provider<ResourceProvider> stringsProvider;
  private Provider<TripDetailsMapper> tripModelMapperProvider;
  private Provider<CurrencyFormatter> priceFormatterProvider;
  private Provider<TripDetailsEvents> eventFactoryProvider;
  private Provider<ClickEvents> tripEventFactoryProvider;
  private Provider<AnalyticsTracker> analyticsProvider;
  private Provider<DriverWarningFormatter> warningPresenterProvider;
  /**
   * Yields a RouterProvider, which is passed as the requestSource argument.
   */
  private Provider<RouterProvider> requestSourceProvider;
  private Provider<PerformanceMonitor> performanceProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until the first get. A null
   * provider is accepted here and only surfaces as a NullPointerException inside createPresenter.
   */
  public TripInfoPresenterFactory(Provider<DriverTripInfoPresenter.DriverTripInfoView> viewProvider, Provider<TripInfoDriverInteractor> interactorProvider, Provider<TripInfoConfigProvider> configProvider, Provider<RatePassConfig> remoteConfigProvider, Provider<Router> navigatorProvider, Provider<ExceptionHandler> exceptionsProvider, Provider<ResourceProvider> stringsProvider, Provider<TripDetailsMapper> tripModelMapperProvider, Provider<CurrencyFormatter> priceFormatterProvider, Provider<TripDetailsEvents> eventFactoryProvider, Provider<ClickEvents> tripEventFactoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<DriverWarningFormatter> warningPresenterProvider, Provider<RouterProvider> requestSourceProvider, Provider<PerformanceMonitor> performanceProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.navigatorProvider = navigatorProvider;
    this.exceptionsProvider = exceptionsProvider;
    this.stringsProvider = stringsProvider;
    this.tripModelMapperProvider = tripModelMapperProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.tripEventFactoryProvider = tripEventFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.warningPresenterProvider = warningPresenterProvider;
    this.requestSourceProvider = requestSourceProvider;
    this.performanceProvider = performanceProvider;
  }

  /**
   * Builds a presenter from ready instances. The argument order follows the DriverTripInfoPresenterImpl
   * constructor.
   */
  public static DriverTripInfoPresenterImpl create(DriverTripInfoPresenter.DriverTripInfoView view,
                                          TripInfoDriverInteractor interactor, TripInfoConfigProvider configProvider,
                                          RatePassConfig ratePassConfig, Router navigator,
                                          ExceptionHandler exceptions, ResourceProvider stringProvider,
                                          TripDetailsMapper tripModelMapper, CurrencyFormatter priceFormatter,
                                          TripDetailsEvents eventFactory, ClickEvents tripEventFactory,
                                          AnalyticsTracker analyticsTracker, DriverWarningFormatter warningPresenter,
                                          RouterProvider requestSource, PerformanceMonitor monitor) {
    // Uses none of the stored providers, so it works without an instance of this factory.
    return new DriverTripInfoPresenterImpl(view, interactor, configProvider, ratePassConfig,
                                   navigator, exceptions, stringProvider,
                                   tripModelMapper, priceFormatter, eventFactory,
                                   tripEventFactory, analyticsTracker, warningPresenter,
                                   requestSource, monitor);
  }

  /**
   * Calls get on all fifteen providers, left to right in constructor order, once per presenter.
   * Building two presenters therefore makes thirty provider calls. Whether the two presenters
   * share any dependency depends on what each provider returns.
   */
  public DriverTripInfoPresenterImpl createPresenter() {
    // If any provider's get throws, the later providers are not called, no presenter is built, and
    // the exception propagates to the caller.
    return new DriverTripInfoPresenterImpl(viewProvider.get(), interactorProvider.get(), configProvider.get(), remoteConfigProvider.get(), navigatorProvider.get(), exceptionsProvider.get(), stringsProvider.get(), tripModelMapperProvider.get(), priceFormatterProvider.get(), eventFactoryProvider.get(), tripEventFactoryProvider.get(), analyticsProvider.get(), warningPresenterProvider.get(), requestSourceProvider.get(), performanceProvider.get());
  }

  /**
   * Returns Object, so callers cast to DriverTripInfoPresenterImpl.
   */
  @Override
  public Object get() {
    // Each call goes through createPresenter and its constructor call, so repeated get calls never
    // return a cached presenter.
    return createPresenter();
  }
}
