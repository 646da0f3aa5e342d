/*
 * Handles the result side of Google sign-in for a screen. A forwarded activity result with request
 * code 101 that was not cancelled is read as a sign-in task. The account it yields is mapped to a
 * SocialCredential for showAuthResult. An account without an id token, or an ApiException from the
 * task, ends in showPhone with an empty message; the exception is logged first.
 */
package belvario.carpool.ride.share.ui.auth.social;

import android.app.Activity;
import android.content.Intent;

import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;
import belvario.carpool.ride.share.ui.components.ComponentBase;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleLogin extends ComponentBase {
  private Logger logger;
  private final AuthenticatorContract listener;
  private final GoogleCredentialMapper mapper;

  public GoogleLogin(AuthenticatorContract listener,
                     Logger logger) {
    this.listener = listener;
    this.logger = logger;
    this.mapper = new GoogleCredentialMapper();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 101 is the request code of the Google sign-in flow
    if (101 == requestCode && Activity.RESULT_CANCELED != resultCode) {
      GoogleSignInAccount account;
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

      try {
        // getResult throws ApiException when sign-in failed, so control goes to the catch block
        // and the mapper is never reached.
        account = task.getResult(ApiException.class);
        if (listener != null) {
          SocialCredential credentials = mapper.toCredentials(account);
          if (credentials != null) {
            listener.showAuthResult(credentials);
          } else {
            // A null credential means the account had no id token; it is reported with an empty
            // message rather than an error text.
            listener.showPhone("");
          }
        }
      } catch (ApiException e) {
        logger.logException(e);
        listener.showPhone("");
      }
    }
  }
}
