/*
 * Fans every tracker call out to each registered tracker, so one object can stand in for several.
 * Every method synchronizes on the sink, so registration and dispatch never overlap.
 */
package belvario.carpool.ride.share.services.analytics;

import belvario.carpool.ride.share.domain.Profile;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsEventSink implements AnalyticsTracker {

    /**
     * A HashSet, so registering an equal tracker twice keeps one copy, and dispatch order is not
     * defined.
     */
    private final Set<AnalyticsTracker> trackers = new HashSet<>();

    @Override
    public synchronized void logEvent(AnalyticsEvent event) {
        // The lock is held while trackers run. A tracker must not call add from inside this loop,
        // since the set is being iterated.
        for (AnalyticsTracker tracker : trackers) {
            tracker.logEvent(event);
        }
    }

    public synchronized void add(AnalyticsTracker tracker) {
        // Trackers can only be added here; this class never removes one.
        trackers.add(tracker);
    }

    @Override
    public synchronized void flushEvent(AnalyticsEvent event) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.flushEvent(event);
        }
    }

    @Override
    public synchronized void setEmail(String email) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.setEmail(email);
        }
    }

    @Override
    public synchronized void setProfile(Profile profile) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.setProfile(profile);
        }
    }

    @Override
    public synchronized void setUserProperty(String key, String value) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.setUserProperty(key, value);
        }
    }
}
