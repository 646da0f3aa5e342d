/*
 * Shared base for the analytics trackers. It remembers the current profile and email, derives the
 * authorized flag from the profile, converts event parameters to a Bundle carrying that flag, and
 * makes flushEvent fall back to logEvent. Subclasses that override setProfile or setEmail call
 * super so the flag stays current.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import android.os.Bundle;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;

import java.util.Map;

public abstract class BaseEventsLogger implements AnalyticsTracker {

    /**
     * DEFAULT means no signed-in user; it is compared by reference, so any other Profile instance
     * counts as authorized.
     */
    private Profile profile = Profile.DEFAULT;
    private String email;

    String getAuthorizedFlag() {
        return profile != Profile.DEFAULT ? "true" : "false";
    }

    @Override
    public void flushEvent(AnalyticsEvent event) {
        logEvent(event);
    }

    /**
     * authorized is put last, so it replaces any authorized entry already in params.
     */
    Bundle toBundle(final Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        bundle.putString("authorized", getAuthorizedFlag());

        return bundle;
    }

    @Override
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

}
