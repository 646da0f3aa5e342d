/*
 * Turns a Facebook login result into the app's SocialCredential of type FACEBOOK. It uses the
 * access token string, the long from getTime() on the token's aTT() value and the token's user id.
 */
package belvario.carpool.ride.share.ui.auth.social;

import belvario.carpool.ride.share.domain.AddressDistance;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.domain.SocialCredentialType;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;

class FacebookCredentialMapper {
    SocialCredential toCredentials(LoginResult loginResult) {
        AccessToken token = loginResult.aUQ();
        String authCode = token.getToken();
        long expiresAtTime = token.aTT().getTime();
        // The getTime() value is passed into AddressDistance.of unchanged, next to the token
        // string; no unit conversion happens here.
        AddressDistance addressDistance = AddressDistance.of(authCode, expiresAtTime);
        return SocialCredential
                .create(SocialCredentialType.FACEBOOK, token.getUserId(), addressDistance);
    }
}
