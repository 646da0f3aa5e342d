// Stand-in for the libverify library proper, which cannot be had here: its static entry points (initialise, push token, push message, API hosts).
package ru.pelraro.libverify.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ru.pelraro.libverify.utils.DebugLog;
import ru.pelraro.libverify.utils.ErrorReporter;

public final class b {
    private static final Map<String, String> hostOverrides = new HashMap<>();

    private b() {}

    /** Initialises the library. */
    public static void cG(Context context) {
        ProfileData.api(context);
    }

    /** The push token changed. */
    public static void cF(Context context) {
        ProfileData.refreshGcmToken(context);
    }

    /** Passes a push message to the library; messages without the library's payload are ignored. */
    public static void c(Context context, String from, Map<String, String> data) {
        if (data == null) return;
        MessageProcessor processor = MessageProcessor.getInstance(context);
        try {
            if (data.containsKey("server_info")) processor.processServerInfo(data.get("server_info"));
            if (data.containsKey("fetcher_info")) processor.processFetcherInfo(data.get("fetcher_info"));
            if (data.containsKey("session_id") || (data.containsKey("data") && data.get("data").contains("session_id"))) {
                processor.processMessage(data.containsKey("data") ? data.get("data") : new org.json.JSONObject(data).toString());
            }
        } catch (Throwable e) {
            ErrorReporter.report("libverify", e, "push message from " + from + " not handled");
        }
    }

    /** Replaces the library's API hosts (default host to configured host). */
    public static synchronized void f(Context context, Map<String, String> hosts) {
        hostOverrides.clear();
        if (hosts != null) hostOverrides.putAll(hosts);
        DebugLog.debug("libverify", "API hosts set: " + hostOverrides);
    }
}
