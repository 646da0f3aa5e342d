/*
 * Resolves the three dependencies of ErrorModule.provideErrorReporter from providers on each get()
 * and returns the ErrorComponentFactory the module builds. Because the module uses new, that is a
 * distinct object every time. The ErrorHandlerSet comes from its own provider, so whether it is
 * the same set that other objects receive depends on how that provider is bound.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.navigation.Router;

/**
 * Factory for ErrorComponentFactory, combining the handler set, the FragmentActivity instance and the Router.
 */
public final class ErrorReporterFactory implements Factory<belvario.carpool.ride.share.exceptions.ErrorComponentFactory> {
    private final ErrorModule module;

    private final javax.inject.Provider<ErrorHandlerSet> errorSourceProvider;

    private final javax.inject.Provider<FragmentActivity> activityProvider;

    private final javax.inject.Provider<Router> sessionProvider;

    /**
     * Only stores the references; nothing is resolved until get() or getErrorReporter() runs.
     */
    public ErrorReporterFactory(ErrorModule module, javax.inject.Provider<ErrorHandlerSet> errorSourceProvider, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<Router> sessionProvider) {

        this.module = module;
        this.errorSourceProvider = errorSourceProvider;
        this.activityProvider = activityProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ErrorComponentFactory get() {
        return getErrorReporter();
    }

    public static ErrorReporterFactory create(ErrorModule module, javax.inject.Provider<ErrorHandlerSet> errorSourceProvider, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<Router> sessionProvider) {
        return new ErrorReporterFactory(module, errorSourceProvider, activityProvider, sessionProvider);
    }

    public belvario.carpool.ride.share.exceptions.ErrorComponentFactory getErrorReporter() {
        // The arguments are pulled left to right (handler set, activity, then router) before the
        // module is called. A null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideErrorReporter(errorSourceProvider.get(), activityProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
