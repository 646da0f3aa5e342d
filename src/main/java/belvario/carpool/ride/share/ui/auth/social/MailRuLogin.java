/*
 * Handles Mail.Ru login for a screen. login() passes the activity to b.bvS().t, and
 * onActivityResult passes the request code, result code and intent to b.bvS().a with a callback.
 * On success, the auth code and the redirect URL read at construction form a MAILRU SocialLogin
 * for showAuthResult. Errors other than USER_CANCELLED send their bvQ() text to showPhone.
 */
package belvario.carpool.ride.share.ui.auth.social;

import android.app.Activity;
import android.content.Intent;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.SocialCredentialType;
import belvario.carpool.ride.share.domain.SocialLogin;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;
import belvario.carpool.ride.share.ui.components.ComponentBase;

import ru.pelraro.auth.sdk.AuthError;
import ru.pelraro.auth.sdk.a_2;
import ru.pelraro.auth.sdk.b;
import ru.pelraro.auth.sdk.c;

public class MailRuLogin extends ComponentBase {
  private final AuthenticatorContract listener;
  /**
   * Read once from string resources when the component is built. It is then sent along with every
   * auth code this instance reports.
   */
  private final String redirectUrl;

  public MailRuLogin(AuthenticatorContract listener,
                     ResourceProvider resourceProvider) {
    this.listener = listener;
    this.redirectUrl = resourceProvider.getString(R.string.mailru_oauth_redirect_url);
  }

  public static void login(Activity activity) {
    b.bvS().t(activity);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // aA and az receive untyped values and only cast them and forward them to onSuccess and
    // onError. A value of any other type would throw ClassCastException.
    b.bvS().a(requestCode, resultCode, data, new c() {
      public void onSuccess(a_2 result) {
        listener.showAuthResult(SocialLogin.create(SocialCredentialType.MAILRU, result.getAuthCode(), redirectUrl));
      }

      public void onError(AuthError error) {
        // A user cancel is silent; every other AuthError is reported through showPhone.
        if (error != AuthError.USER_CANCELLED) {
          listener.showPhone(error.bvQ());
        }
      }

      @Override
      public void aA(Object result) {
        onSuccess((a_2) result);
      }

      @Override
      public void az(Object error) {
        onError((AuthError) error);
      }
    });
  }
}
