// Stand-in for the Facebook SDK, which cannot be had here (no Facebook app or server): app event logging.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

/**
 * There is no events server, so events are written to the Android log when the SDK's APP_EVENTS logging is on.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";
    private static volatile String userId;
    private static volatile String pushRegistrationId;

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    private static void log(String msg) {
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)) Log.d(TAG, msg);
    }

    /** Starts logging the app's activations. */
    public static void b(Application application) {
        log("activateApp " + application.getPackageName());
    }

    /** The user id sent with events, or null. */
    public static String aVy() {
        return userId;
    }

    /** Sets the user id sent with events. */
    public static void lz(String id) {
        userId = id;
    }

    /** Sets the push registration id. */
    public static void lE(String registrationId) {
        pushRegistrationId = registrationId;
    }

    public interface UserPropertiesCallback {
        void onCompleted(boolean success);
    }

    /** Updates the user's properties; the callback, if any, is told it completed. */
    public static void a(Bundle properties, UserPropertiesCallback callback) {
        log("updateUserProperties " + properties + " user=" + userId);
        if (callback != null) callback.onCompleted(true);
    }

    public void logEvent(String eventName, Bundle parameters) {
        log("logEvent " + eventName + " " + parameters + " user=" + userId);
    }

    public void flush() {
        log("flush");
    }
}
