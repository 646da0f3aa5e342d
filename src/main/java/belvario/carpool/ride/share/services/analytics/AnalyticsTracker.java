package belvario.carpool.ride.share.services.analytics;

import belvario.carpool.ride.share.domain.Profile;

/**
 * One analytics backend. AnalyticsEventSink forwards every call to all registered ones.
 */
public interface AnalyticsTracker {

    void setProfile(Profile profile);

    void setEmail(String email);

    void setUserProperty(String s, String customValue);

    void logEvent(AnalyticsEvent event);

    void flushEvent(AnalyticsEvent event);

    /**
     * The name most callers use: logs the event like logEvent.
     */
    default void track(AnalyticsEvent event) {
        logEvent(event);
    }
}
