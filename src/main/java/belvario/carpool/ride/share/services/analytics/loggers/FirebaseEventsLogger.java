/*
 * Sends analytics events and user properties to Firebase Analytics. Events become a Bundle with
 * the authorized flag through toBundle, and each user property is also written to the debug log.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventsLogger extends BaseEventsLogger {

    private static final String TAG = "belvario.carpool.ride.share.services.analytics.a.g";
    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventsLogger(final FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        // flushEvent is not overridden here, so a flush only logs the event.
        final Bundle params = toBundle(event.getParams());
        firebaseAnalytics.logEvent(event.getName(), params);
    }

    @Override
    public void setUserProperty(final String key, final String value) {
        Log.d(TAG, "setUserProperty, key = " + key + ", value = " + value);
        firebaseAnalytics.setUserProperty(key, value);
    }

}
