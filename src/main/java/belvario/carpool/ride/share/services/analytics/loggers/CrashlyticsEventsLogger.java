/*
 * Adds Crashlytics on top of the text logging of LoggingEventsLogger. Email, profile and user
 * property changes go through super first and are then passed to Crashlytics, while events
 * themselves go only through the parent's logging.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.logging.CrashlyticsLogger;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsEventsLogger extends LoggingEventsLogger {

    public CrashlyticsEventsLogger(CrashlyticsLogger loggingService) {
        super(loggingService);
    }

    @Override
    public void setEmail(String email) {
        super.setEmail(email);
        Crashlytics.kW(email);
    }

    @Override
    public void setProfile(Profile profile) {
        super.setProfile(profile);
        // Both values pass through String.valueOf, so a null avatar URL is sent as the text null.
        Crashlytics.kV(String.valueOf(profile.getUserId()));
        Crashlytics.kW(String.valueOf(profile.getAvatarUrl()));
    }

    @Override
    public void setUserProperty(String key, String value) {
        super.setUserProperty(key, value);
        Crashlytics.setString(key, value);
    }
}
