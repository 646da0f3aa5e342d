/*
 * Supplies the Facebook SDK's AppEventsLogger. Each get() passes the application to
 * AnalyticsModule.provideFacebookLogger, which calls AppEventsLogger.newLogger, so every call
 * yields a new logger object.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacebookLoggerFactory
		implements Factory<AppEventsLogger> {
	private final AnalyticsModule module;

	private final Provider<BelvaRioApplication> application;

	public FacebookLoggerFactory(AnalyticsModule module, Provider<BelvaRioApplication> application) {
		this.module = module;
		this.application = application;
	}

	@Override
	public AppEventsLogger get() {
		return createFacebookLogger();
	}

	public static FacebookLoggerFactory create(AnalyticsModule module, Provider<BelvaRioApplication> application) {
		return new FacebookLoggerFactory(module, application);
	}

	public AppEventsLogger createFacebookLogger() {
		// The application provider is queried first, so a failure there propagates before the SDK
		// is touched. A null logger throws NullPointerException with the given message.
		return Preconditions.checkNotNull(module.provideFacebookLogger(application.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
