/*
 * Drives the app's account authenticator through its binder interface, as the system
 * AccountManager would. Before each test the service is set up, the account-manager permission is
 * granted, and onBind's binder is wrapped as an IAccountAuthenticator. Each call answers through a
 * stub response that keeps the last result bundle. One test checks that adding an account answers
 * with an intent for the sign-in screen. The other checks that a token request answers the cached
 * token for a signed-in user, and answers that screen instead once the token is invalidated.
 */
package belvario.carpool.ride.share.services.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;

/** The system account authenticator the manifest binds (AuthenticatorService). */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorServiceTest {

    /**
     * One-element holder written by onResult, so after each authenticator call answer[0] is the
     * latest result bundle. onError and onRequestContinued do nothing, so a failing call leaves
     * the previous bundle in place.
     */
    private final Bundle[] answer = new Bundle[1];
    private final IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
        @Override
        public void onResult(Bundle value) {
            answer[0] = value;
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
        }
    };
    private IAccountAuthenticator authenticator;
    private Application app;

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT);
        authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.setupService(AuthenticatorService.class).onBind(bind));
    }

    @Test
    public void addAccountOpensTheSignInScreen() throws Exception {
        authenticator.addAccount(response, app.getString(R.string.account_type), "authtoken", null, new Bundle());
        Intent intent = answer[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals(AuthenticatorActivity.class.getName(), intent.getComponent().getClassName());

        // The sign-in screen talks to the stub server, so the server is started before the
        // activity.
        AppHost.server();
        Activity screen = AppHost.start(intent);
        assertTrue(AppHost.visibleTexts(screen).contains("Choose how to sign in"));
    }

    @Test
    public void getAuthTokenAnswersTheCachedTokenElseTheSignInScreen() throws Exception {
        long id = SignIn.asNewUser("+79160001001");
        // SignIn.asNewUser leaves the app's account in the AccountManager, and the first account
        // of any type is taken as that one.
        Account account = AccountManager.get(app).getAccounts()[0];

        authenticator.getAuthToken(response, account, "authtoken", new Bundle());
        assertEquals(String.valueOf(id), answer[0].getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(AccountManager.get(app).peekAuthToken(account, "authtoken"),
                answer[0].getString(AccountManager.KEY_AUTHTOKEN));

        // With the cached token gone, the answer is the sign-in screen instead.
        AccountManager.get(app).invalidateAuthToken(account.type, answer[0].getString(AccountManager.KEY_AUTHTOKEN));
        authenticator.getAuthToken(response, account, "authtoken", new Bundle());
        Intent intent = answer[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals(AuthenticatorActivity.class.getName(), intent.getComponent().getClassName());
    }
}
