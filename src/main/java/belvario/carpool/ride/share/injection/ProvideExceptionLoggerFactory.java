/*
 * Builds an ErrorHandlerSet from the activity through ExceptionsModule. This is one of two shown
 * sources of that type; ProvideErrorSourceFactory builds one through ErrorModule instead. Either
 * can feed the handler-set providers taken by ProvideExceptionHandlerFactory and
 * ProvideExceptionReporterFactory.
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ErrorHandlerSet from ExceptionsModule.provideExceptionLogger, built on the FragmentActivity instance
 * from its provider.
 */
public final class ProvideExceptionLoggerFactory implements Factory {
    private final ExceptionsModule module;
    private final Provider<FragmentActivity> activityProvider;

    public ProvideExceptionLoggerFactory(ExceptionsModule exceptionsModule, Provider<FragmentActivity> activityProvider) {
        this.module = exceptionsModule;
        this.activityProvider = activityProvider;
    }

    public static ProvideExceptionLoggerFactory create(ExceptionsModule exceptionsModule, Provider<FragmentActivity> activityProvider) {
        return new ProvideExceptionLoggerFactory(exceptionsModule, activityProvider);
    }

    @Override
    public Object get() {
        return provideExceptionLogger();
    }

    public ErrorHandlerSet provideExceptionLogger() {
        // Calls the module's provideExceptionHandler with the activity fetched at this moment; a
        // null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                this.module.provideExceptionHandler(this.activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
