// Stand-in for Firebase Remote Config, which can't be had here (no Firebase project or server): answers from the defaults the app sets.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetch and activate complete successfully and change nothing.
 */
public class FirebaseRemoteConfig {
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The same shared instance, under the name part of the code calls it by. */
    public static FirebaseRemoteConfig biI() {
        return getInstance();
    }

    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        if (values != null) defaults.putAll(values);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** There is no server: the fetch succeeds with nothing new. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so activation changes no value. */
    public boolean activateFetched() {
        return false;
    }

    /** activateFetched, under the name part of the code calls it by. */
    public boolean biJ() {
        return activateFetched();
    }

    private synchronized Object value(String key) {
        return defaults.get(key);
    }

    public String getString(String key) {
        Object v = value(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : String.valueOf(v);
    }

    public long getLong(String key) {
        Object v = value(key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof String) {
            try {
                return Long.parseLong(((String) v).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public boolean getBoolean(String key) {
        Object v = value(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).longValue() != 0;
        if (v instanceof String) {
            String s = ((String) v).trim().toLowerCase();
            return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on") || s.equals("y");
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
