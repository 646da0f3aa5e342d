/*
 * Dagger factory that builds a new CrashlyticsEventsLogger on each get, taking the
 * CrashlyticsLogger from the injected provider at that moment.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.logging.CrashlyticsLogger;

/**
 *  "Crashlytics" logger factory
 */
public final class CrashlyticsLoggerFactory implements dagger.internal.Factory {

    private final Provider<CrashlyticsLogger> loggerProvider;

    public CrashlyticsLoggerFactory(Provider<CrashlyticsLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static CrashlyticsLoggerFactory of(Provider<CrashlyticsLogger> loggerProvider) {
        return new CrashlyticsLoggerFactory(loggerProvider);
    }

    public CrashlyticsEventsLogger create() {
        return new CrashlyticsEventsLogger(loggerProvider.get());
    }

    /**
     * Returns Object because the raw Factory interface is implemented; the value is the same
     * logger that create returns.
     */
    @Override
    public Object get() {
        return create();
    }
}
