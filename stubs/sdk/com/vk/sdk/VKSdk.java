// Stand-in for the VK SDK, which cannot be had here (no VK app or server): initialisation and sign-in.
package com.vk.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * There is no VK app or web login here, so the sign-in is asked for with an activity-result Intent (action
 * ACTION_LOGIN); whatever answers it returns the token (EXTRA_TOKEN, EXTRA_USER_ID, EXTRA_EXPIRES, EXTRA_EMAIL)
 * or an error (EXTRA_ERROR); with nothing to answer it the error callback runs.
 */
public final class VKSdk {
    public static final String ACTION_LOGIN = "com.vk.sdk.stub.LOGIN";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_EXPIRES = "expires";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ERROR = "error";
    public static final int REQUEST_CODE = 61992;

    private static Context appContext;
    private static String unavailableError;

    private VKSdk() {}

    /** Initialises the SDK. */
    public static void bA(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void login(Activity activity, String... scopes) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_SCOPES, new ArrayList<>(Arrays.asList(scopes)));
        try {
            unavailableError = null;
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            unavailableError = "VK sign-in is not available";
        }
    }

    /** Passes a sign-in result to the callback; false if the result is not the SDK's. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != REQUEST_CODE) return false;
        if (unavailableError != null) {
            String error = unavailableError;
            unavailableError = null;
            callback.onError(new VKError(VKError.VK_REQUEST_NOT_PREPARED, error));
            return true;
        }
        if (data != null && data.hasExtra(EXTRA_ERROR)) {
            callback.onError(new VKError(VKError.VK_REQUEST_NOT_PREPARED, data.getStringExtra(EXTRA_ERROR)));
        } else if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
            callback.onError(new VKError(VKError.VK_CANCELED, "Cancelled"));
        } else {
            callback.onResult(new VKAccessToken(data.getStringExtra(EXTRA_TOKEN), data.getLongExtra(EXTRA_EXPIRES, 0L),
                    data.getStringExtra(EXTRA_USER_ID), data.getStringExtra(EXTRA_EMAIL)));
        }
        return true;
    }
}
