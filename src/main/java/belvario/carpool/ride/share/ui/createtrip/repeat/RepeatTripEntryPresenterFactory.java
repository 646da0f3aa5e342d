/*
 * Creates RepeatTripEntryPresenter instances for dependency injection from three providers. Each
 * get() call asks every provider again and builds a new presenter, so no presenter is shared
 * between calls. create() is a static shortcut for the constructor.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;

import javax.inject.Provider;

public final class RepeatTripEntryPresenterFactory
    implements dagger.internal.Factory<RepeatTripEntryPresenter> {
  private final Provider<RepeatTripEntryContract.RepeatTripCallbacks> callbacksProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ExceptionHandler> exceptionProvider;

  public RepeatTripEntryPresenterFactory(
      Provider<RepeatTripEntryContract.RepeatTripCallbacks> callbacksProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> exceptionProvider) {
    this.callbacksProvider = callbacksProvider;
    this.routerProvider = routerProvider;
    this.exceptionProvider = exceptionProvider;
  }

  @Override
  public RepeatTripEntryPresenter get() {
    // Arguments follow the constructor's order: callbacks, router, then exception handler.
    return new RepeatTripEntryPresenter(callbacksProvider.get(), routerProvider.get(), exceptionProvider.get());
  }

  /**
   * Returns a new factory holding the same three providers, with no other setup.
   */
  public static RepeatTripEntryPresenterFactory create(
      Provider<RepeatTripEntryContract.RepeatTripCallbacks> callbacksProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> exceptionProvider) {
    return new RepeatTripEntryPresenterFactory(callbacksProvider, routerProvider, exceptionProvider);
  }
}
