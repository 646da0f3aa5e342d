/*
 * Runs OK login for a screen. login() calls a_2.m with the app id and key from resources and
 * builds a redirect URL. It then calls bzW() and starts a_2.bzU().a with that URL, OkAuthType.ANY
 * and the permissions. onActivityResult handles only results for which a_2.bzV() and
 * pA(requestCode) both hold. Parsed JSON goes to showAuthResult; a parse failure or an SDK error
 * string goes to showPhone.
 */
package belvario.carpool.ride.share.ui.auth.social;

import android.app.Activity;
import android.content.Intent;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;
import belvario.carpool.ride.share.ui.components.ComponentBase;

import org.json.JSONObject;

import ru.ok.android.sdk.a_2;
import ru.ok.android.sdk.c;
import ru.ok.android.sdk.util.OkAuthType;

public class OkLogin extends ComponentBase {
  private final AuthenticatorContract listener;
  private final OkCredentialMapper mapper;

  public OkLogin(AuthenticatorContract listener) {
    this.listener = listener;
    this.mapper = new OkCredentialMapper();
  }

  public static void login(Activity activity, String... permissions) {
    a_2.m(activity, activity.getString(R.string.ok_app_id), activity.getString(R.string.ok_app_key));
    String redirectUrl = activity.getString(R.string.ok_auth_redirect) + activity.getString(R.string.ok_app_id);
    a_2.bzU().bzW();
    a_2.bzU().a(activity, redirectUrl, OkAuthType.ANY, permissions);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // If either check fails, no callback is created and the listener hears nothing about this
    // result.
    if (a_2.bzV() && a_2.bzU().pA(requestCode)) {
      a_2.bzU().a(requestCode, resultCode, data, new c() {

        @Override
        public void d(JSONObject json) {
          if (listener != null) {
            SocialCredential credential = mapper.toCredentials(json);
            if (credential != null) {
              listener.showAuthResult(credential);
            } else {
              // A null from the mapper means access_token or session_secret_key was missing from
              // the JSON.
              listener.showPhone("Unable to parse response");
            }
          }
        }

        @Override
        public void onError(String error) {
          if (listener != null) {
            listener.showPhone(error);
          }
        }
      });
    }
  }
}
