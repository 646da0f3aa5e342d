// Stand-in for the AppsFlyer SDK, which cannot be had here (no AppsFlyer server): events go to the Android log. (the implementation)
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class f extends AppsFlyerLib {
    private static final f INSTANCE = new f();

    private String devKey;
    private boolean debug;

    /** The shared instance. */
    public static f aQP() {
        return INSTANCE;
    }

    @Override
    public synchronized void a(Application application, String devKey) {
        this.devKey = devKey;
    }

    @Override
    public synchronized void hh(boolean enabled) {
        debug = enabled;
    }

    @Override
    public synchronized void a(Context context, String eventName, Map<String, Object> values) {
        if (devKey == null) return;
        Log.d("AppsFlyer", "event " + eventName + " " + values);
    }
}
