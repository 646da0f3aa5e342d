/*
 * Dagger factory for the price presenter. Each provide call reads a value from each of five
 * providers and passes them to CreateTripModule.providePricePresenter. That method builds a
 * PricePresenterImpl with the arguments in the same order.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPriceInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePricePresenterFactory implements Factory {
  private final CreateTripModule module;

  /**
   * Supplies the price view the presenter is built for.
   */
  private final Provider<PricePresenter.PriceView> builderProvider;

  private final Provider<CreateTripPriceInteractor> interactorProvider;

  private final Provider<ExceptionHandler> exceptionProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the price event factory, which the module builds with the trip-create screen name.
   */
  private final Provider<PriceEvents> eventFactoryProvider;

  /**
   * Argument order must match the create method and the call in provide.
   */
  public ProvidePricePresenterFactory(CreateTripModule module,
      Provider<PricePresenter.PriceView> builderProvider, Provider<CreateTripPriceInteractor> interactorProvider,
      Provider<ExceptionHandler> exceptionProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<PriceEvents> eventFactoryProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interactorProvider = interactorProvider;
    this.exceptionProvider = exceptionProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  public PricePresenter provide() {
    // Providers are read left to right in the module method's parameter order on every call. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePricePresenter(builderProvider.get(), interactorProvider.get(), exceptionProvider.get(), analyticsProvider.get(), eventFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type, so get returns Object; provide gives the typed PricePresenter.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Static shorthand for the constructor.
   */
  public static ProvidePricePresenterFactory create(CreateTripModule module,
      Provider<PricePresenter.PriceView> builderProvider, Provider<CreateTripPriceInteractor> interactorProvider,
      Provider<ExceptionHandler> exceptionProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<PriceEvents> eventFactoryProvider) {
    return new ProvidePricePresenterFactory(module, builderProvider, interactorProvider, exceptionProvider, analyticsProvider, eventFactoryProvider);
  }
}
