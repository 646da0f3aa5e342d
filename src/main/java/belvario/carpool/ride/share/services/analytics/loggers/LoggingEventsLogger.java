/*
 * Writes analytics activity as tagged text through the given Logger instead of sending it
 * anywhere. Events, flushes, and email, profile and user property changes each produce one
 * AnalyticsLogger line. CrashlyticsEventsLogger builds on it, and logEvent and flushEvent are
 * final, so subclasses cannot change how events are handled.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.logging.Logger;

public class LoggingEventsLogger extends BaseEventsLogger implements AnalyticsTracker {

    private final Logger logger;

    public LoggingEventsLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * The flag is stored in the event's own parameter map before printing, so it shows in the
     * text. The line is the prefix followed directly by the event name, then " | " and the map's
     * toString.
     */
    private void logWithPrefix(final AnalyticsEvent event, final String prefix) {
        event.getParams().put("authorized", getAuthorizedFlag());
        final String logStr = prefix + event.getName() + " | " + event.getParams().toString();
        logger.logTagged("AnalyticsLogger", logStr);
    }

    @Override
    public final void logEvent(final AnalyticsEvent event) {
        logWithPrefix(event, "[Analytics event]");
    }

    @Override
    public final void flushEvent(final AnalyticsEvent event) {
        logWithPrefix(event, "[Analytics event FLUSH]");
    }

    @Override
    public void setEmail(String email) {
        super.setEmail(email);
        logger.logTagged("AnalyticsLogger", "setEmail, email = " + email);
    }

    @Override
    public void setProfile(Profile profile) {
        super.setProfile(profile);
        logger.logTagged("AnalyticsLogger", "setProfile, profile id = " + profile.getUserId());
    }

    /**
     * CrashlyticsEventsLogger reaches this through super before passing the pair to Crashlytics.
     */
    @Override
    public void setUserProperty(String key, String value) {
        logger.logTagged("AnalyticsLogger", "setUserProperty , key = " + key + ", value = " + value);
    }
}
