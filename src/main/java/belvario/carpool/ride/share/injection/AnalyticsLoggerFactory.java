/*
 * Supplies a LoggingEventsLogger that writes analytics through a ConsoleLogger. get() pulls a
 * ConsoleLogger from its provider and passes it to AnalyticsModule.provideAnalyticsTracker, which
 * wraps it in a new LoggingEventsLogger.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.analytics.loggers.LoggingEventsLogger;
import belvario.carpool.ride.share.services.logging.ConsoleLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsLoggerFactory
		implements Factory<LoggingEventsLogger> {
	private final AnalyticsModule module;

	private final Provider<ConsoleLogger> consoleLogger;

	public AnalyticsLoggerFactory(AnalyticsModule module, Provider<ConsoleLogger> consoleLogger) {
		this.module = module;
		this.consoleLogger = consoleLogger;
	}

	@Override
	public LoggingEventsLogger get() {
		return createAnalyticsLogger();
	}

	public static AnalyticsLoggerFactory create(AnalyticsModule module, Provider<ConsoleLogger> consoleLogger) {
		return new AnalyticsLoggerFactory(module, consoleLogger);
	}

	public LoggingEventsLogger createAnalyticsLogger() {
		// The console logger is fetched anew on each call, so whether loggers share it depends on
		// how that provider is bound. A null result throws NullPointerException.
		return Preconditions.checkNotNull(module.provideAnalyticsTracker(consoleLogger.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
