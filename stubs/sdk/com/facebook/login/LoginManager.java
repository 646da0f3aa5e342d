// Stand-in for the Facebook SDK, which cannot be had here (no Facebook app or server): sign-in.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * There is no Facebook app or web login here, so the sign-in is asked for with an activity-result Intent (action
 * ACTION_LOGIN); whatever answers it returns the token (EXTRA_TOKEN, EXTRA_USER_ID, EXTRA_EXPIRES millis) or an
 * error (EXTRA_ERROR); with nothing to answer it the error callback runs.
 */
public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.stub.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_EXPIRES = "expires";
    public static final String EXTRA_ERROR = "error";
    public static final int REQUEST_CODE = 64206;

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    /** The shared instance. */
    public static LoginManager bgv() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        if (callbackManager instanceof CallbackManager.Impl) {
            ((CallbackManager.Impl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
                @Override
                public boolean onActivityResult(int resultCode, Intent data) {
                    deliver(callback, resultCode, data);
                    return true;
                }
            });
        }
    }

    /** Starts a sign-in asking for the given read permissions. */
    public void a(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(new FacebookException("Facebook sign-in is not available", e));
        }
    }

    private static void deliver(FacebookCallback<LoginResult> callback, int resultCode, Intent data) {
        if (data != null && data.hasExtra(EXTRA_ERROR)) {
            callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
        } else if (data.getStringExtra(EXTRA_TOKEN) == null || data.getStringExtra(EXTRA_USER_ID) == null) {
            callback.onError(new FacebookException("The sign-in returned no access token"));
        } else {
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID),
                    new Date(data.getLongExtra(EXTRA_EXPIRES, 0L)));
            callback.onSuccess(new LoginResult(token));
        }
    }
}
