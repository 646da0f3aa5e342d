/*
 * Launches the Google Play services phone-number hint picker for a fragment activity. The
 * selection is delivered to that activity's onActivityResult under the stored request code.
 */
package belvario.carpool.ride.share.ui.auth;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;

public class HintPicker {
    private final GoogleApiClient apiClient;
    private final android.support.v4.app.FragmentActivity activity;
    private final int requestCode;

    public HintPicker(GoogleApiClient apiClient, android.support.v4.app.FragmentActivity activity,
                      int requestCode) {
        this.apiClient = apiClient;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * Builds a hint request that asks only for phone numbers. It returns true once the picker is
     * launched and false if sending the intent fails. When it returns false, no result will
     * arrive, so the caller must fall back on its own.
     */
    public boolean showHintPicker() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
        try {
            activity.startIntentSenderForResult(intent.getIntentSender(),
                    requestCode, null, 0, 0, 0);
            return true;
        } catch (IntentSender.SendIntentException e) {
            return false;
        }
    }
}
