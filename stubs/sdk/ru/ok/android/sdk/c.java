// Stand-in for the OK (Odnoklassniki) SDK, which cannot be had here (no OK app or server): the outcome of a sign-in.
package ru.ok.android.sdk;

import org.json.JSONObject;

public interface c {
    /** The sign-in succeeded; the JSON holds access_token, session_secret_key and expires_in. */
    void d(JSONObject json);

    void onError(String error);
}
