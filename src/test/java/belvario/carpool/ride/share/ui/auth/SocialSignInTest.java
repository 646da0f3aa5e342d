/*
 * Covers the social-network buttons of AuthenticatorActivity. Each click starts a login intent,
 * and the test answers it with a made-up result; the screen then continues with the server. click
 * opens the chooser and presses one button, while post calls the server's auth routes directly to
 * prepare a user beforehand. A successful login leads to the phone step, or to registration for a
 * user who already has a phone. A cancelled login leaves the chooser in place and adds no account.
 */
package belvario.carpool.ride.share.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;

/** The social chooser signs in through a network's login (the VK, Mail.ru and Google stand-ins) and the server. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /**
     * Returns the auth screen after the press, with the login intent waiting in its shadow for the
     * test to answer.
     */
    private static Activity click(int network) throws Exception {
        AppHost.server();
        Activity auth = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AuthenticatorActivity.class));
        assertTrue(AppHost.visibleTexts(auth).contains("With a social network"));
        auth.findViewById(network).performClick();
        AppHost.idle();
        return auth;
    }

    @Test
    public void vkTokenSignsInAndAsksForThePhone() throws Exception {
        Activity auth = click(R.id.auth_login_button_vk);
        // The VK login is requested by an intent action rather than by naming a class.
        Intent login = shadowOf(auth).getNextStartedActivity();
        assertEquals("com.vk.sdk.stub.LOGIN", login.getAction());

        // The result carries the token and the VK user id under the extras the app reads.
        shadowOf(auth).receiveResult(login, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "vk-token-701").putExtra("user_id", "vk-701"));
        AppHost.idle();
        AppHost.idle();

        // The server knows the VK user now, without a verified phone: the phone step follows.
        assertTrue(auth.findViewById(R.id.phone_verification_phone).isShown());
        // The chooser's button is gone from the layout, not just hidden.
        assertNull(auth.findViewById(R.id.auth_login_button_vk));
        assertFalse(auth.isFinishing());
    }

    /**
     * Posts JSON to a server route, adding a bearer token when one is given, and returns the
     * answer's Result object. For an error status, getInputStream throws, which fails the test.
     */
    private static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        c.getOutputStream().write(json.getBytes("UTF-8"));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject().getAsJsonObject("Result");
    }

    @Test
    public void vkUserWithAPhoneGoesToRegistrationWithoutThePhoneAsAvatar() throws Exception {
        // The VK user added a phone to the account earlier (elsewhere), so the server's answer carries the phone.
        AppHost.server();
        // Signs the VK user up on the server alone, then adds and verifies a phone using the code
        // the server last sent. The app therefore meets a user who already has a phone.
        String token = post("v1/auth/social_network/vk/token", "{\"UserId\":\"vk-704\",\"AccessToken\":\"vk-token-704\"}", null)
                .get("access_token").getAsString();
        post("v1/auth/phone", "{\"Phone\":\"+79160000704\"}", token);
        post("v1/auth/phone/verify", "{\"Phone\":\"+79160000704\",\"Code\":\"" + AppHost.server().lastSmsCode("+79160000704") + "\"}", token);

        Activity auth = click(R.id.auth_login_button_vk);
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "vk-token-704").putExtra("user_id", "vk-704"));
        // Because the server account already has a phone, the flow skips the phone step and goes
        // straight to registration.
        Activity registration = SignIn.registrationOf(auth);

        // The VK profile has no avatar: the registration gets none, not the phone.
        assertEquals("", registration.getIntent().getStringExtra("avatar_url"));
    }

    @Test
    public void mailRuCodeSignsInAndAsksForThePhone() throws Exception {
        // Mail.ru answers an OAuth code, which goes to the server's code route (the others send tokens).
        Activity auth = click(R.id.auth_login_button_mailru);
        Intent login = shadowOf(auth).getNextStartedActivity();
        assertEquals("ru.pelraro.auth.sdk.stub.LOGIN", login.getAction());

        // Mail.ru answers with an auth_code extra instead of a token.
        shadowOf(auth).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("auth_code", "mailru-code-702"));
        AppHost.idle();
        AppHost.idle();

        assertTrue(auth.findViewById(R.id.phone_verification_phone).isShown());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void googleIsOfferedAndItsAccountSignsInAfterACancelledTry() throws Exception {
        Activity auth = click(R.id.auth_login_button_google);
        assertTrue(auth.findViewById(R.id.auth_login_button_google).isShown());
        // The first Google try is cancelled. The button stays on screen, and a second press starts
        // a new sign-in intent.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        AppHost.idle();
        assertTrue(auth.findViewById(R.id.auth_login_button_google).isShown());

        auth.findViewById(R.id.auth_login_button_google).performClick();
        AppHost.idle();
        Intent login = shadowOf(auth).getNextStartedActivity();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, login.getAction());
        // These extras use the keys the Google sign-in library defines for the account id, the id
        // token and the email.
        shadowOf(auth).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID, "g-703")
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "g-token-703").putExtra(GoogleSignIn.EXTRA_EMAIL, "g703@example.org"));
        AppHost.idle();
        AppHost.idle();
        assertTrue(auth.findViewById(R.id.phone_verification_phone).isShown());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void cancelledVkLoginKeepsTheChooser() throws Exception {
        Activity auth = click(R.id.auth_login_button_vk);
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        AppHost.idle();

        assertTrue(auth.findViewById(R.id.auth_login_button_vk).isShown());
        // A cancelled login adds no account.
        assertEquals(0, AccountManager.get(auth).getAccounts().length);
    }
}
