/*
 * Produces a FacebookEventsLogger by resolving an AppEventsLogger and a DeviceIdProvider and
 * handing both to AnalyticsModule.provideFacebookAnalytics. Nothing is resolved at construction.
 * Each get queries both providers in that order, calls the module again, and throws if the module
 * returns null.
 */
package belvario.carpool.ride.share.injection;

import com.facebook.appevents.AppEventsLogger;

import belvario.carpool.ride.share.services.analytics.loggers.FacebookEventsLogger;
import belvario.carpool.ride.share.services.device.DeviceIdProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FacebookAnalyticsFactory implements Factory<FacebookEventsLogger> {
    private final AnalyticsModule module;
    private final Provider<AppEventsLogger> appEventsLogger;
    /**
     * The field holds a provider of DeviceIdProvider, whatever its name says, and its value
     * becomes the second argument of the module call.
     */
    private final Provider<DeviceIdProvider> analyticsConfig;

    public FacebookAnalyticsFactory(
            AnalyticsModule module,
            Provider<AppEventsLogger> appEventsLogger,
            Provider<DeviceIdProvider> analyticsConfig) {
        this.module = module;
        this.appEventsLogger = appEventsLogger;
        this.analyticsConfig = analyticsConfig;
    }

    public static FacebookAnalyticsFactory create(
            AnalyticsModule module,
            Provider<AppEventsLogger> appEventsLogger,
            Provider<DeviceIdProvider> analyticsConfig) {
        return new FacebookAnalyticsFactory(module, appEventsLogger, analyticsConfig);
    }

    @Override
    public FacebookEventsLogger get() {
        return createFacebookAnalytics();
    }

    public FacebookEventsLogger createFacebookAnalytics() {
        return Preconditions.checkNotNull(
                module.provideFacebookAnalytics(appEventsLogger.get(), analyticsConfig.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
