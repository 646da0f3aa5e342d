/*
 * Converts a Google sign-in account into a GOOGLE SocialCredential. It uses the account's id
 * token, account id and e-mail, the e-mail becoming the label. It returns null when the account
 * carries no id token, so callers must check the result.
 */
package belvario.carpool.ride.share.ui.auth.social;

import belvario.carpool.ride.share.domain.AddressDistance;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.domain.SocialCredentialType;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleCredentialMapper {
  public SocialCredential toCredentials(GoogleSignInAccount account) {
    String token = account.getIdToken();

    if (token != null) {
      // The expiry argument is 0L; no expiry value is read from the account.
      AddressDistance addressDistance = AddressDistance.of(token, 0L);
      return SocialCredential.newBuilder(SocialCredentialType.GOOGLE, account.getId(), addressDistance)
                             .setLabel(account.getEmail())
                             .build();
    }

    return null;
  }
}
