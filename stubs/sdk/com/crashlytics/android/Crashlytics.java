// Stand-in for Crashlytics, which cannot be had here (no Crashlytics server): static entry points; before Fabric starts, calls only reach the Android log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    static volatile com.crashlytics.android.core.i core;

    private Crashlytics() {}

    public static void log(String msg) {
        com.crashlytics.android.core.i c = core;
        if (c != null) c.log(msg);
        Log.d("Crashlytics", msg);
    }

    public static void log(int priority, String tag, String msg) {
        com.crashlytics.android.core.i c = core;
        if (c != null) c.log(tag + ": " + msg);
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable t) {
        com.crashlytics.android.core.i c = core;
        if (c != null) c.logException(t);
        else Log.e("Crashlytics", "non-fatal", t);
    }

    /** Sets the user id sent with reports. */
    public static void kV(String id) {
        com.crashlytics.android.core.i c = core;
        if (c != null) c.setUserIdentifier(id);
    }

    /** Sets the user name sent with reports. */
    public static void kW(String name) {
        com.crashlytics.android.core.i c = core;
        if (c != null) c.setUserName(name);
    }

    public static void setString(String key, String value) {
        com.crashlytics.android.core.i c = core;
        if (c != null) c.setString(key, value);
    }
}
