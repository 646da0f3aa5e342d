// Stand-in for the Mail.ru auth SDK, which cannot be had here (no Mail.ru app or server): the SDK entry point.
package ru.pelraro.auth.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * There is no Mail.ru app or web login here, so the sign-in is asked for with an activity-result Intent (action
 * ACTION_LOGIN); whatever answers it returns an "auth_code" extra or an "error" extra; with nothing to answer it
 * the failure callback runs.
 */
public final class b {
    public static final String ACTION_LOGIN = "ru.pelraro.auth.sdk.stub.LOGIN";
    public static final int REQUEST_CODE = 4000;

    private static b instance;

    private final Context context;
    private boolean unavailable;

    private b(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new b(context);
    }

    /** The shared instance. */
    public static synchronized b bvS() {
        if (instance == null) throw new IllegalStateException("Mail.ru auth SDK is not initialised");
        return instance;
    }

    /** Starts a sign-in. */
    public void t(Activity activity) {
        try {
            unavailable = false;
            activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            unavailable = true;
        }
    }

    /** Passes a sign-in result to the callback; false if the result is not the SDK's. */
    public boolean a(int requestCode, int resultCode, Intent data, c callback) {
        if (requestCode != REQUEST_CODE) return false;
        if (unavailable) {
            unavailable = false;
            callback.az(AuthError.NOT_AVAILABLE);
        } else if (data != null && data.hasExtra("error")) {
            callback.az(AuthError.FAILED);
        } else if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("auth_code") == null) {
            callback.az(AuthError.USER_CANCELLED);
        } else {
            callback.aA(new a_2(data.getStringExtra("auth_code")));
        }
        return true;
    }
}
