/*
 * Parses the JSON from an OK login into an OK SocialCredential. The access token and expires_in
 * form the AddressDistance, the session secret key is stored as the display name, and the user id
 * is an empty string. A missing access_token or session_secret_key logs the JSONException and
 * returns null.
 */
package belvario.carpool.ride.share.ui.auth.social;

import android.util.Log;

import belvario.carpool.ride.share.domain.AddressDistance;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.domain.SocialCredentialType;

import org.json.JSONException;
import org.json.JSONObject;

class OkCredentialMapper {
    SocialCredential toCredentials(JSONObject json) {
        try {
            String token = json.getString("access_token");
            String secretKey = json.getString("session_secret_key");
            // optLong falls back to 0 when expires_in is absent, so only the two getString keys
            // are required.
            long expiresIn = json.optLong("expires_in", 0L);
            AddressDistance addressDistance = AddressDistance.of(token, expiresIn);
            return SocialCredential.newBuilder(SocialCredentialType.OK, "", addressDistance)
                    .setDisplayName(secretKey)
                    .build();
        } catch (JSONException e) {
            Log.e("OkAuthMapper", e.getMessage());
        }

        return null;
    }
}
