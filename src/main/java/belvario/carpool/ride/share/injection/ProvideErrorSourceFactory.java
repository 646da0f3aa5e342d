/*
 * Connects the activity provider to ErrorModule's handler-set method. Each get() takes the current
 * activity, lets the module build an ErrorHandlerSet on it, and refuses a null result.
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ErrorHandlerSet through ErrorModule.provideErrorSource for the FragmentActivity instance.
 */
public final class ProvideErrorSourceFactory implements Factory {
    private final ErrorModule module;
    /**
     * Queried on every call, so the handler set is built for whichever activity the provider
     * returns at that time.
     */
    private final Provider<FragmentActivity> activityProvider;

    public ProvideErrorSourceFactory(ErrorModule errorModule, Provider<FragmentActivity> activityProvider) {
        this.module = errorModule;
        this.activityProvider = activityProvider;
    }

    public static ProvideErrorSourceFactory create(ErrorModule errorModule, Provider<FragmentActivity> activityProvider) {
        return new ProvideErrorSourceFactory(errorModule, activityProvider);
    }

    @Override
    public Object get() {
        return provideErrorSource();
    }

    public ErrorHandlerSet provideErrorSource() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                this.module.provideErrorSource(this.activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
