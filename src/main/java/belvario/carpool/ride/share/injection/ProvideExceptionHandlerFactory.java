/*
 * Produces the ExceptionHandler by handing an ErrorHandlerSet from its provider to
 * ExceptionsModule, offered both as a typed method and as the Factory's untyped get().
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExceptionHandlerFactory implements Factory {
    private final ExceptionsModule module;
    private final Provider<ErrorHandlerSet> errorProvider;

    public ProvideExceptionHandlerFactory(ExceptionsModule exceptionsModule, Provider<ErrorHandlerSet> errorHandlerProvider) {
        this.module = exceptionsModule;
        this.errorProvider = errorHandlerProvider;
    }

    public static ProvideExceptionHandlerFactory create(ExceptionsModule exceptionsModule, Provider<ErrorHandlerSet> errorHandlerProvider) {
        return new ProvideExceptionHandlerFactory(exceptionsModule, errorHandlerProvider);
    }

    @Override
    public Object get() {
        return provideExceptionHandler();
    }

    public ExceptionHandler provideExceptionHandler() {
        // Despite the names, the handler comes from the module's provideExceptionLogger, while
        // ProvideExceptionLoggerFactory calls provideExceptionHandler, so match factories to
        // module methods by return type. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                this.module.provideExceptionLogger(this.errorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
