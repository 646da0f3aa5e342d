// Stand-in for Google Sign-In / Play services auth (no Play services or Google server here): the Credentials API.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The hint picker is an activity-result Intent (action ACTION_PICK_HINT) that whatever answers it fills in; it
 * is not answered here.
 */
public class CredentialsApi {
    public static final String ACTION_PICK_HINT = "com.google.android.gms.auth.api.credentials.stub.PICK_HINT";

    public PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request) {
        Intent intent = new Intent(ACTION_PICK_HINT)
                .putExtra("phone", request.isPhoneNumberIdentifierSupported());
        return PendingIntent.getActivity(client.getContext(), 2000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
