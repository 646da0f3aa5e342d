// Stand-in for the AppsFlyer SDK, which cannot be had here (no AppsFlyer server): events go to the Android log.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public abstract class AppsFlyerLib {
    /** The shared instance. */
    public static AppsFlyerLib aQP() {
        return f.aQP();
    }

    /** Starts tracking with the developer key. */
    public abstract void a(Application application, String devKey);

    /** Turns debug logging on or off. */
    public abstract void hh(boolean enabled);

    /** Tracks an in-app event. */
    public abstract void a(Context context, String eventName, Map<String, Object> values);
}
