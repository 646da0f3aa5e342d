// Stand-in for the MyTracker SDK, which cannot be had here (no tracker server): the tracker.
package com.my.tracker;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events are queued and written to the Android log on flush and when an activity stops. With no install campaign
 * here, no attribution is received unless the host hands one over (receiveAttribution), as the tracker's server
 * would after an install from a campaign link.
 */
public final class MyTracker {
    private static final String TAG = "MyTracker";

    public interface AttributionListener {
        void onReceiveAttribution(MyTrackerAttribution attribution);
    }

    private static String trackerId;
    private static MyTrackerParams params;
    private static boolean initialized;
    private static boolean debug;
    private static AttributionListener attributionListener;
    private static Handler attributionHandler;
    private static int startedActivities;
    private static final List<String> queue = new ArrayList<>();

    private MyTracker() {}

    public static synchronized void createTracker(String id, Context context) {
        trackerId = id;
        params = new MyTrackerParams(context.getPackageName());
    }

    public static synchronized MyTrackerParams getTrackerParams() {
        if (params == null) throw new IllegalStateException("createTracker was not called");
        return params;
    }

    public static synchronized void initTracker() {
        if (trackerId == null) throw new IllegalStateException("createTracker was not called");
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setDebugMode(boolean enabled) {
        debug = enabled;
    }

    public static synchronized void setAttributionListener(AttributionListener listener, Handler handler) {
        attributionListener = listener;
        attributionHandler = handler;
    }

    /** An install campaign's attribution arrives: the listener gets it on its handler's thread. */
    public static void receiveAttribution(final String deeplink) {
        final AttributionListener listener;
        Handler handler;
        synchronized (MyTracker.class) {
            listener = attributionListener;
            handler = attributionHandler;
        }
        if (listener == null) return;
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAttribution(new MyTrackerAttribution(deeplink));
            }
        };
        if (handler != null) handler.post(deliver); else deliver.run();
    }

    public static synchronized void trackEvent(String name, Map<String, String> eventParams) {
        if (!initialized) return;
        queue.add(name + " " + new HashMap<>(eventParams == null ? new HashMap<String, String>() : eventParams));
    }

    public static synchronized void flush() {
        for (String e : queue) Log.d(TAG, "event " + e + " (" + params + ")");
        queue.clear();
    }

    public static synchronized void onStartActivity(Activity activity) {
        startedActivities++;
    }

    public static synchronized void onStopActivity(Activity activity) {
        if (startedActivities > 0) startedActivities--;
        if (startedActivities == 0) flush();
    }
}
