/*
 * Each get() call pulls the current FragmentActivity from its provider and has ErrorModule build
 * an ErrorHandlerSet from it. Nothing here caches the result between calls.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;

/**
 * Factory for ErrorHandlerSet, built from the FragmentActivity instance through ErrorModule.provideErrorLog.
 */
public final class ErrorSourceFactory implements Factory<belvario.carpool.ride.share.exceptions.ErrorHandlerSet> {
    private final ErrorModule module;

    private final javax.inject.Provider<FragmentActivity> activityProvider;

    /**
     * The provider is held but not invoked, so the activity is read when get() runs rather than at
     * construction.
     */
    public ErrorSourceFactory(ErrorModule module, javax.inject.Provider<FragmentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ErrorHandlerSet get() {
        return getErrorSource();
    }

    public static ErrorSourceFactory create(ErrorModule module, javax.inject.Provider<FragmentActivity> activityProvider) {
        return new ErrorSourceFactory(module, activityProvider);
    }

    public belvario.carpool.ride.share.exceptions.ErrorHandlerSet getErrorSource() {
        // checkNotNull turns a null set from the module into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideErrorLog(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
