/*
 * Supplies the ErrorComponent by passing an ErrorComponentFactory, fetched from exceptionFactory
 * on each request, to ErrorModule.provideErrorInfo; get() forwards to provideExceptionHandler and
 * returns the result untyped.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExceptionHandlerFactory implements Factory {
  private final ErrorModule exceptionModule;

  /**
   * This provider is queried once per provideExceptionHandler call, so each ErrorComponent is
   * built from whatever factory the provider returns at that moment.
   */
  private final javax.inject.Provider<ErrorComponentFactory> exceptionFactory;

  public ExceptionHandlerFactory(ErrorModule exceptionModule,
      javax.inject.Provider<ErrorComponentFactory> exceptionFactory) {
    this.exceptionModule = exceptionModule;
    this.exceptionFactory = exceptionFactory;
  }

  @Override
  public Object get() {
    return provideExceptionHandler();
  }

  public static ExceptionHandlerFactory create(ErrorModule exceptionModule,
      javax.inject.Provider<ErrorComponentFactory> exceptionFactory) {
    return new ExceptionHandlerFactory(exceptionModule, exceptionFactory);
  }

  public ErrorComponent provideExceptionHandler() {
    // A null from provideErrorInfo becomes a NullPointerException.
    return Preconditions.checkNotNull(exceptionModule.provideErrorInfo(exceptionFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
