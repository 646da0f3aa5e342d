/*
 * Produces an ExceptionHandler by passing the ErrorHandlerSet from its provider to
 * ErrorModule.provideErrorMapper. That method wraps the set in a new DefaultErrorHandler on every
 * get() call.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

public final class ErrorMapperFactory implements Factory<ExceptionHandler> {
    private final ErrorModule module;

    private final javax.inject.Provider<ErrorHandlerSet> errorSourceProvider;

    public ErrorMapperFactory(ErrorModule module, javax.inject.Provider<ErrorHandlerSet> errorSourceProvider) {

        this.module = module;
        this.errorSourceProvider = errorSourceProvider;
    }

    @Override
    public ExceptionHandler get() {
        return getErrorMapper();
    }

    public static ErrorMapperFactory create(ErrorModule module, javax.inject.Provider<ErrorHandlerSet> errorSourceProvider) {
        return new ErrorMapperFactory(module, errorSourceProvider);
    }

    public belvario.carpool.ride.share.exceptions.ExceptionHandler getErrorMapper() {
        // The handler set is fetched once per call. checkNotNull throws a NullPointerException
        // with this message if the module hands back null.
        return Preconditions.checkNotNull(module.provideErrorMapper(errorSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
