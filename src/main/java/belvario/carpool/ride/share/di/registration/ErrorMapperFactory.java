/*
 * Wraps the ErrorHandlerSet from its provider in a DefaultErrorHandler through
 * ExceptionsModule.provideErrorMapper and exposes it as an ExceptionHandler. get() forwards to
 * getErrorMapper.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorMapperFactory implements Factory {
  private final ExceptionsModule module;

  /**
   * Asked for a handler set on each getErrorMapper call; nothing is cached in this class.
   */
  private final Provider<ErrorHandlerSet> mapperBuilderProvider;

  public ErrorMapperFactory(ExceptionsModule module,
      Provider<ErrorHandlerSet> mapperBuilderProvider) {
    this.module = module;
    this.mapperBuilderProvider = mapperBuilderProvider;
  }

  @Override
  public Object get() {
    return getErrorMapper();
  }

  public ExceptionHandler getErrorMapper() {
    // A new DefaultErrorHandler is made on every call. The null check turns a null into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideErrorMapper(mapperBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ErrorMapperFactory create(ExceptionsModule module,
      Provider<ErrorHandlerSet> mapperBuilderProvider) {
    return new ErrorMapperFactory(module, mapperBuilderProvider);
  }
}
