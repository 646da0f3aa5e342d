/*
 * Signs in and rebuilds the application graph. Through the new graph it checks that the same user
 * id and token are read back, that the test server accepts the token and that hasValidSession
 * holds. It then deletes the account and checks that the Android account, the valid session and
 * the server's acceptance of the token are gone.
 */
package belvario.carpool.ride.share.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;

/** The session is the Android account; a new start of the app's graph reads it back, sign-out removes it. */
@RunWith(RobolectricTestRunner.class)
public class SessionRestartTest {

    private static ApplicationComponent restart() {
        BelvaRioApplication app = (BelvaRioApplication) RuntimeEnvironment.getApplication();
        // onCreate runs again on the same Application instance. The cast below assumes it
        // implements Provider and returns an ApplicationComponent.
        app.onCreate();
        return (ApplicationComponent) ((Provider) app).get();
    }

    private static int status(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "v1/users/0/profile").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // Only the status code matters: 200 while the token is accepted, 401 once it is refused.
        return c.getResponseCode();
    }

    @Test
    public void signedInUserSurvivesRestartUntilSignOut() throws Exception {
        long id = SignIn.asNewUser("+79160000901");
        ApplicationComponent before = (ApplicationComponent) ((Provider) RuntimeEnvironment.getApplication()).get();

        ApplicationComponent after = restart();
        // A different component proves the graph was rebuilt, so the following checks go through
        // the new graph.
        assertNotSame(before, after);
        SessionStore store = after.getSessionManager();
        assertEquals(id, store.getSession().getUserId());
        String token = store.getSession().getAuthToken();
        assertEquals(200, status(token));
        AuthRepository auth = after.getInteractorComponent();
        assertTrue(auth.hasValidSession().toBlocking().value());

        auth.deleteAccount().subscribe();
        // deleteAccount is subscribed without waiting, so the loop idles up to five times and
        // stops as soon as no accounts remain.
        for (int i = 0; i < 5 && AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts().length > 0; i++) {
            AppHost.idle();
        }
        assertEquals(0, AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts().length);
        assertFalse(auth.hasValidSession().toBlocking().value());
        assertEquals(401, status(token));
    }
}
