/*
 * Signs a new user in and opens the phone-number screen directly. It checks that an empty number
 * is refused with a toast while a valid one finishes the screen. It then reads the user's profile
 * from the test server with the account's stored token to find the added number.
 */
package belvario.carpool.ride.share.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;

/** A signed-in user adds a second phone number to the profile (route "add_phone"). */
@RunWith(RobolectricTestRunner.class)
public class AddPhoneTest {

    @Test
    public void addedPhoneReachesTheProfile() throws Exception {
        long id = SignIn.asNewUser("+79160000801");
        // The screen is started by an explicit intent right after the sign-in, whose returned user
        // id is used in the profile URL below.
        Activity screen = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), PhoneNumberActivity.class));
        assertTrue(AppHost.visibleTexts(screen).contains("+7"));
        EditText phone = screen.findViewById(R.id.phone_verification_phone);
        // An empty number is refused and the screen stays.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        phone.setText("9160000802");
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
        AppHost.idle();
        assertTrue(screen.isFinishing());

        // The user's own profile on the server lists the new number.
        Account account = AccountManager.get(screen).getAccounts()[0];
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "v1/users/" + id + "/profile").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + AccountManager.get(screen).peekAuthToken(account, "authtoken"));
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response body as one string.
        String profile = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The number typed as ten bare digits must come back with the +7 prefix and in the grouped
        // form the server stores.
        assertTrue(profile, profile.contains("\"Type\":\"phone\",\"Value\":\"+7916 000-08-02\""));
    }
}
