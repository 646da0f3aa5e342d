// Stand-in for the OK (Odnoklassniki) SDK, which cannot be had here (no OK app or server): the SDK instance.
package ru.ok.android.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.sdk.util.OkAuthType;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * There is no OK app or web login here, so the sign-in is asked for with an activity-result Intent (action
 * ACTION_LOGIN); whatever answers it returns access_token, session_secret_key and expires_in extras or an
 * "error" extra; with nothing to answer it the error callback runs.
 */
public class a_2 {
    public static final String ACTION_LOGIN = "ru.ok.android.sdk.stub.LOGIN";
    public static final int REQUEST_CODE = 22890;

    private static a_2 instance;

    private final Context context;
    private final String appId;
    private final String appKey;
    private String accessToken;
    private String sessionSecretKey;
    private String unavailableError;

    private a_2(Context context, String appId, String appKey) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appKey = appKey;
    }

    /** Creates the shared instance for the app id and key. */
    public static synchronized a_2 m(Context context, String appId, String appKey) {
        if (instance == null || !appId.equals(instance.appId)) instance = new a_2(context, appId, appKey);
        return instance;
    }

    /** The shared instance. */
    public static synchronized a_2 bzU() {
        if (instance == null) throw new IllegalStateException("OK SDK is not initialised");
        return instance;
    }

    /** Whether the shared instance exists. */
    public static synchronized boolean bzV() {
        return instance != null;
    }

    /** Forgets the stored tokens. */
    public void bzW() {
        accessToken = null;
        sessionSecretKey = null;
    }

    /** Starts a sign-in. */
    public void a(Activity activity, String redirectUrl, OkAuthType authType, String... scopes) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putExtra("client_id", appId)
                .putExtra("redirect_uri", redirectUrl)
                .putExtra("auth_type", authType.name())
                .putStringArrayListExtra("scopes", new ArrayList<>(Arrays.asList(scopes)));
        try {
            unavailableError = null;
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            unavailableError = "OK sign-in is not available";
        }
    }

    /** Whether the request code is the sign-in's. */
    public boolean pA(int requestCode) {
        return requestCode == REQUEST_CODE;
    }

    /** Passes the sign-in result to the listener. */
    public boolean a(int requestCode, int resultCode, Intent data, c listener) {
        if (requestCode != REQUEST_CODE) return false;
        if (unavailableError != null) {
            listener.onError(unavailableError);
            unavailableError = null;
        } else if (data != null && data.hasExtra("error")) {
            listener.onError(data.getStringExtra("error"));
        } else if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("access_token") == null) {
            listener.onError("Cancelled");
        } else {
            try {
                accessToken = data.getStringExtra("access_token");
                sessionSecretKey = data.getStringExtra("session_secret_key");
                JSONObject json = new JSONObject();
                json.put("access_token", accessToken);
                json.put("session_secret_key", sessionSecretKey);
                json.put("expires_in", data.getLongExtra("expires_in", 0L));
                listener.d(json);
            } catch (JSONException e) {
                listener.onError(e.getMessage());
            }
        }
        return true;
    }
}
