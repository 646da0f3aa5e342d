/*
 * Sends events to Flurry with the authorized flag added to the event's own parameter map. When a
 * real profile is set it gives Flurry a hashed user id; user properties are ignored.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import android.util.Log;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.util.HashUtils;

import com.flurry.android.FlurryAgent;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class FlurryEventsLogger extends BaseEventsLogger {

    /**
     * Package-private; FlurryLoggerFactory in this package creates the instances.
     */
    FlurryEventsLogger() {
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        final Map<String, String> params = event.getParams();
        params.put("authorized", getAuthorizedFlag());
        FlurryAgent.logEvent(event.getName(), params);
    }

    @Override
    public void setProfile(Profile profile) {
        super.setProfile(profile);
        // The default profile sets no id here. If the hash algorithm is unavailable, the error is
        // logged and no id is sent.
        if(profile != Profile.DEFAULT) {
            try {
                FlurryAgent.setUserId(HashUtils.hash(String.valueOf(profile.getUserId())));
            } catch (NoSuchAlgorithmException e) {
                Log.e("FlurryEventsLogger", "hashing exception", e);
            }
        }
    }

    @Override
    public void setUserProperty(String key, String value) {
        // not implemented
    }
}
