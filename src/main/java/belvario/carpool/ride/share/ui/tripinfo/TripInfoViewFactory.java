/*
 * Assembles ProfileComponent objects for dependency injection in two ways. The constructor stores
 * eighteen providers, and each createPresenter or get call pulls a value from each of them and
 * passes the results in the ProfileComponent argument order. The static newInstance instead takes
 * nineteen ready-made objects and forwards them in that same order. The single tripDetailsEvents
 * provider feeds two constructor slots, so eighteen providers cover nineteen arguments.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.ViewersPlateInteractor;
import belvario.carpool.ride.share.interactor.tripbooking.TripBookingInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhoneMaskFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripDriverMapper;
import belvario.carpool.ride.share.ui.tripinfo.widget.PassengerWarningFormatter;

import javax.inject.Provider;

/**
 * Builds ProfileComponent instances, either from injected providers or from ready-made
 * dependencies.
 */
public final class TripInfoViewFactory implements dagger.internal.Factory {
  /**
   * Fields hold providers rather than values, so no dependency is requested until createPresenter
   * runs. Each later call requests them again, so whether instances are shared depends on how each
   * provider is scoped.
   */
  private Provider<TripInfoView.Presenter> presenter;

  private Provider<ViewersPlateInteractor> viewersPlateInteractor;

  private Provider<PerformanceMonitor> performanceMonitor;

  private Provider<ExceptionHandler> exceptionHandler;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<TripInfoConfigProvider> configProvider;

  private Provider<Router> router;

  private Provider<AnalyticsTracker> analyticsTracker;

  private Provider<Logger> logger;

  private Provider<AddTooDialogEventFactory> addTooDialogEventFactory;

  private Provider<RatePassConfig> ratePassConfig;

  private Provider<TripDriverMapper> tripDriverMapper;

  private Provider<TripDetailsEvents> tripDetailsEvents;

  private Provider<PassengerWarningFormatter> passengerWarningFormatter;

  private Provider<PhoneMaskFactory> phoneMaskFactory;

  private Provider<InfoDialogEventFactory> infoDialogEventFactory;

  private Provider<TripBookingInteractor> tripBookingInteractor;

  private Provider<CommonDialogFactory> commonDialogFactory;

  /**
   * Parameters follow the field order, not the ProfileComponent argument order; the body only
   * stores each provider under its own name, so reordering here concerns callers alone. A null
   * provider is stored as given and only fails with a NullPointerException when createPresenter
   * calls get on it.
   */
  public TripInfoViewFactory(Provider<TripInfoView.Presenter> presenter, Provider<ViewersPlateInteractor> viewersPlateInteractor, Provider<PerformanceMonitor> performanceMonitor, Provider<ExceptionHandler> exceptionHandler, Provider<ResourceProvider> resourceProvider, Provider<TripInfoConfigProvider> configProvider, Provider<Router> router, Provider<AnalyticsTracker> analyticsTracker, Provider<Logger> logger, Provider<AddTooDialogEventFactory> addTooDialogEventFactory, Provider<RatePassConfig> ratePassConfig, Provider<TripDriverMapper> tripDriverMapper, Provider<TripDetailsEvents> tripDetailsEvents, Provider<PassengerWarningFormatter> passengerWarningFormatter, Provider<PhoneMaskFactory> phoneMaskFactory, Provider<InfoDialogEventFactory> infoDialogEventFactory, Provider<TripBookingInteractor> tripBookingInteractor, Provider<CommonDialogFactory> commonDialogFactory) {
    this.presenter = presenter;
    this.viewersPlateInteractor = viewersPlateInteractor;
    this.performanceMonitor = performanceMonitor;
    this.exceptionHandler = exceptionHandler;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
    this.router = router;
    this.analyticsTracker = analyticsTracker;
    this.logger = logger;
    this.addTooDialogEventFactory = addTooDialogEventFactory;
    this.ratePassConfig = ratePassConfig;
    this.tripDriverMapper = tripDriverMapper;
    this.tripDetailsEvents = tripDetailsEvents;
    this.passengerWarningFormatter = passengerWarningFormatter;
    this.phoneMaskFactory = phoneMaskFactory;
    this.infoDialogEventFactory = infoDialogEventFactory;
    this.tripBookingInteractor = tripBookingInteractor;
    this.commonDialogFactory = commonDialogFactory;
  }

  /**
   * Static route for callers that already hold every dependency. The argument order must match the
   * ProfileComponent constructor exactly, because several neighbouring parameters share
   * a type.
   */
  public static ProfileComponent newInstance(
      TripInfoView.Presenter presenter, 
      ViewersPlateInteractor viewersPlateInteractor, 
      TripInfoConfigProvider configProvider, 
      RatePassConfig ratePassConfig, 
      TripBookingInteractor tripBookingInteractor, 
      Router router, 
      ExceptionHandler exceptionHandler, 
      ResourceProvider resourceProvider, 
      TripDriverMapper tripDriverMapper, 
      AnalyticsTracker analyticsTracker, 
      TripDetailsEvents tripDetailsEvents, 
      AddTooDialogEventFactory addTooDialogEventFactory, 
      InfoDialogEventFactory infoDialogEventFactory, 
      CommonDialogFactory commonDialogFactory, 
      PassengerWarningFormatter passengerWarningFormatter, 
      PerformanceMonitor performanceMonitor, 
      Logger logger, 
      TripDetailsEvents contactEventFactory, 
      PhoneMaskFactory phoneMaskFactory) {
    // tripDetailsEvents and contactEventFactory fill two separate constructor slots of the same
    // type. Swapping them compiles without error.
    return new ProfileComponent(
        presenter, viewersPlateInteractor, configProvider, ratePassConfig, tripBookingInteractor, router, exceptionHandler, resourceProvider, tripDriverMapper, analyticsTracker, tripDetailsEvents, addTooDialogEventFactory, infoDialogEventFactory, commonDialogFactory, passengerWarningFormatter, performanceMonitor, logger, contactEventFactory, phoneMaskFactory);
  }

  /**
   * Pulls one value from each provider in the exact ProfileComponent argument order.
   * tripDetailsEvents.get() is called twice, once for the trip details slot and once for the slot
   * newInstance names contactEventFactory, so those two slots receive whatever the provider
   * returns on two separate calls.
   */
  public ProfileComponent createPresenter() {
    return new ProfileComponent(
        presenter.get(), 
        viewersPlateInteractor.get(), 
        configProvider.get(), 
        ratePassConfig.get(), 
        tripBookingInteractor.get(), 
        router.get(), 
        exceptionHandler.get(), 
        resourceProvider.get(), 
        tripDriverMapper.get(), 
        analyticsTracker.get(), 
        tripDetailsEvents.get(), 
        addTooDialogEventFactory.get(), 
        infoDialogEventFactory.get(), 
        commonDialogFactory.get(), 
        passengerWarningFormatter.get(), 
        performanceMonitor.get(), 
        logger.get(), 
        tripDetailsEvents.get(), 
        phoneMaskFactory.get());
  }

  /**
   * Entry point of the raw-typed Factory, hence the Object return type; each call builds a new
   * ProfileComponent through createPresenter.
   */
  @Override public Object get() {
    return createPresenter();
  }
}
