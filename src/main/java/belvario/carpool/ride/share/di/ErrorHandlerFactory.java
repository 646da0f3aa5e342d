/*
 * Produces an ErrorComponent through ErrorModule.provideErrorHandler, which asks an
 * ErrorComponentFactory for a component. Each get() call pulls an ErrorComponentFactory from its
 * provider. Whether successive components come from the same factory therefore depends on how that
 * provider is bound.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.exceptions.ErrorComponent;

public final class ErrorHandlerFactory implements Factory<belvario.carpool.ride.share.exceptions.ErrorComponent> {
    private final ErrorModule module;

    private final javax.inject.Provider<belvario.carpool.ride.share.exceptions.ErrorComponentFactory> errorReporterProvider;

    public ErrorHandlerFactory(ErrorModule module, javax.inject.Provider<belvario.carpool.ride.share.exceptions.ErrorComponentFactory> errorReporterProvider) {

        this.module = module;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public ErrorComponent get() {
        return getErrorHandler();
    }

    public static ErrorHandlerFactory create(ErrorModule module, javax.inject.Provider<belvario.carpool.ride.share.exceptions.ErrorComponentFactory> errorReporterProvider) {
        return new ErrorHandlerFactory(module, errorReporterProvider);
    }

    public belvario.carpool.ride.share.exceptions.ErrorComponent getErrorHandler() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of passing the null on.
        return Preconditions.checkNotNull(module.provideErrorHandler(errorReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
