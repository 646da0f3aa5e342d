/*
 * Dagger factory that builds a new AndroidScreenMetrics on every get, pulling the Application from
 * the injected provider each time. The static create and the constructor are equivalent, and get
 * returns the same kind of object newScreenMetrics does, typed as Object.
 */
package belvario.carpool.ride.share.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidScreenMetricsFactory implements Factory {
    private final Provider<Application> applicationProvider;

    public AndroidScreenMetricsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AndroidScreenMetricsFactory create(Provider<Application> applicationProvider) {
        return new AndroidScreenMetricsFactory(applicationProvider);
    }

    public AndroidScreenMetrics newScreenMetrics() {
        return new AndroidScreenMetrics(applicationProvider.get());
    }

    @Override
    public Object get() {
        return newScreenMetrics();
    }

}
