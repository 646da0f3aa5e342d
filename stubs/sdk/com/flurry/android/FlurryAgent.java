// Stand-in for the Flurry analytics SDK, which cannot be had here (no Flurry server): events go to the Android log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static String apiKey;
    private static boolean logEnabled;
    private static String userId;

    private FlurryAgent() {}

    public static synchronized void logEvent(String name, Map<String, String> params) {
        if (apiKey == null) return;
        // Only writes to the Android log, and only once built with logging on; unlike Flurry, no
        // event is sent anywhere.
        if (logEnabled) Log.d(TAG, "event " + name + " " + params + " user=" + userId);
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }

        public void build(Context context, String key) {
            synchronized (FlurryAgent.class) {
                FlurryAgent.apiKey = key;
                FlurryAgent.logEnabled = this.logEnabled;
            }
        }
    }
}
