/*
 * Declares how the analytics objects are built: loggers for the Facebook SDK, Firebase Analytics
 * and console output, two further event loggers, the event sink, and the tracker interface over
 * that sink. Every method except provideAnalyticsEvents constructs a new object from its
 * arguments. provideAnalyticsEvents returns the sink it is given, so the AnalyticsTracker and
 * AnalyticsEventSink bindings are one object only when the same sink instance is passed in.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.analytics.AnalyticsEventSink;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.loggers.AppsFlyerEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FacebookEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FirebaseEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.LoggingEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.MyTrackerEventsLogger;
import belvario.carpool.ride.share.services.device.DeviceIdProvider;
import belvario.carpool.ride.share.services.logging.ConsoleLogger;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsModule {

	FacebookEventsLogger provideFacebookAnalytics(
			AppEventsLogger logger,
			DeviceIdProvider deviceIdProvider
	) {
		return new FacebookEventsLogger(logger, deviceIdProvider);
	}

	AppsFlyerEventsLogger provideAdapter(
			BelvaRioApplication application
	) {
		return new AppsFlyerEventsLogger(application);
	}

	FirebaseEventsLogger provideFirebaseAnalytics(
			BelvaRioApplication application
	) {
		// FirebaseAnalytics.getInstance returns the library's shared instance for the application.
		// Every Firebase logger built here therefore reports into the same analytics client, even
		// though the wrapper is new each time.
		return new FirebaseEventsLogger(FirebaseAnalytics.getInstance(application));
	}

	LoggingEventsLogger provideAnalyticsTracker(
			ConsoleLogger logger
	) {
		return new LoggingEventsLogger(logger);
	}

	MyTrackerEventsLogger provideAnalyticsAdapter(
			RemoteConfig remote
	) {
		return new MyTrackerEventsLogger(remote.getFeatureConfig());
	}

	AnalyticsEventSink provideEvents() {
		return new AnalyticsEventSink();
	}

	AnalyticsTracker provideAnalyticsEvents(
			AnalyticsEventSink events
	) {
		return events;
	}

	AppEventsLogger provideFacebookLogger(BelvaRioApplication application) {
		return AppEventsLogger.newLogger(application);
	}

}
