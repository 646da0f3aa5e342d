/*
 * Assembles the ErrorComponentFactory from three providers that are resolved together on each
 * get(): the handler set, the activity and the router. ProvideErrorFactory consumes this output to
 * make an ErrorComponent, so the chain runs from the handler set, through this reporter factory,
 * to the error component.
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ErrorComponentFactory from ExceptionsModule.createExceptionReporter, using a handler
 * set, a FragmentActivity instance and a Router.
 */
public final class ProvideExceptionReporterFactory implements Factory {
    private final ExceptionsModule module;
    private final Provider<ErrorHandlerSet> errorProvider;
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Holds the Router provider; the field name differs from the type, but the value is only ever
     * passed as the module's third argument.
     */
    private final Provider<Router> sessionProvider;

    public ProvideExceptionReporterFactory(ExceptionsModule exceptionsModule, Provider<ErrorHandlerSet> errorHandlerProvider, Provider<FragmentActivity> activityProvider, Provider<Router> routerProvider) {
        this.module = exceptionsModule;
        this.errorProvider = errorHandlerProvider;
        this.activityProvider = activityProvider;
        this.sessionProvider = routerProvider;
    }

    public static ProvideExceptionReporterFactory create(ExceptionsModule exceptionsModule, Provider<ErrorHandlerSet> errorHandlerProvider, Provider<FragmentActivity> activityProvider, Provider<Router> routerProvider) {
        return new ProvideExceptionReporterFactory(exceptionsModule, errorHandlerProvider, activityProvider, routerProvider);
    }

    @Override
    public Object get() {
        return provideExceptionReporter();
    }

    public ErrorComponentFactory provideExceptionReporter() {
        // The providers are read left to right, handler set then activity then router, and the
        // module receives them in that order. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                this.module.createExceptionReporter(this.errorProvider.get(), this.activityProvider.get(), this.sessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
