/*
 * Produces the ErrorComponent by taking an ErrorComponentFactory from its provider and asking
 * ExceptionsModule.provideErrorHandler to create a component from it. get() delegates to
 * getErrorHandler.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorHandlerProviderFactory implements Factory {
  private final ExceptionsModule module;

  private final Provider<ErrorComponentFactory> reporterProvider;

  public ErrorHandlerProviderFactory(ExceptionsModule module,
      Provider<ErrorComponentFactory> reporterProvider) {
    this.module = module;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Object get() {
    return getErrorHandler();
  }

  public ErrorComponent getErrorHandler() {
    // Pulls the factory and calls createComponent on every call, and nothing is kept in this
    // class. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideErrorHandler(reporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ErrorHandlerProviderFactory create(ExceptionsModule module,
      Provider<ErrorComponentFactory> reporterProvider) {
    return new ErrorHandlerProviderFactory(module, reporterProvider);
  }
}
