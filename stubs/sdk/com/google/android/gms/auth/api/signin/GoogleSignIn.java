// Stand-in for Google Sign-In / Play services auth (no Play services or Google server here): sign-in entry points.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The sign-in result Intent carries EXTRA_ID, EXTRA_ID_TOKEN, EXTRA_EMAIL (or EXTRA_ERROR); without an account
 * it reads as a failed sign-in.
 */
public final class GoogleSignIn {
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "id_token";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ERROR = "error";

    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext(), options);
    }

    /**
     * The context is ignored and the account lives only in memory, so it is gone after a process
     * restart, unlike Google Sign-In, which stores it.
     */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    static synchronized void setLastSignedInAccount(GoogleSignInAccount account) {
        lastSignedIn = account;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(ApiException.SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        if (data.hasExtra(EXTRA_ERROR)) {
            return Tasks.forException(new ApiException(ApiException.SIGN_IN_FAILED, data.getStringExtra(EXTRA_ERROR)));
        }
        String id = data.getStringExtra(EXTRA_ID);
        if (id == null) {
            return Tasks.forException(new ApiException(ApiException.SIGN_IN_FAILED, "No account returned"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra(EXTRA_ID_TOKEN),
                data.getStringExtra(EXTRA_EMAIL));
        setLastSignedInAccount(account);
        return Tasks.forResult(account);
    }
}
