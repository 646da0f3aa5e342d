/*
 * Writes each of BelvaRioApplication's four package-private dependency fields from a supplied
 * value, one static method per field, so code outside the class can fill them without constructors
 * or setters on the application. Each method assigns the field directly with no null check, so a
 * null argument leaves that field null for the code that later reads it.
 */
package belvario.carpool.ride.share;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UtmRequestTagger;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;

import io.fabric.sdk.android.c;

/**
 * Static setters for BelvaRioApplication's package-private fields. It must stay in the same package
 * to reach them.
 */
public final class ApplicationInjector {
    public static void injectFabricKit(BelvaRioApplication instance, c fabricKit) {
        instance.fabricKit = fabricKit;
    }

    public static void injectAnalyticsTracker(BelvaRioApplication instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectRemoteConfigProvider(BelvaRioApplication instance, RemoteConfig remoteConfigProvider) {
        instance.remoteConfigProvider = remoteConfigProvider;
    }

    public static void injectAnalyticsInitializer(BelvaRioApplication instance, UtmRequestTagger analyticsInitializer) {
        instance.analyticsInitializer = analyticsInitializer;
    }
}
