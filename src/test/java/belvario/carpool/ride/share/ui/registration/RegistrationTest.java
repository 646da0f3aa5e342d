/*
 * Robolectric test that signs a new phone in up to the registration screen, fills name, surname
 * and gender but leaves out the birthday, and submits. It checks that only the birthday field
 * shows an error and that the screen stays open. It then reads the profile straight from the test
 * server to prove the name was not stored.
 */
package belvario.carpool.ride.share.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;

/** After a new phone signs in, the registration screen asks for the profile and checks it. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void missingBirthdayIsReportedAndNothingIsSaved() throws Exception {
        Activity registration = SignIn.untilRegistration("+79160001101");
        assertTrue(AppHost.visibleTexts(registration).contains("Registration"));

        ((EditText) registration.findViewById(R.id.profile_edit_name)).setText("Olga");
        ((EditText) registration.findViewById(R.id.profile_edit_surname)).setText("Ivanova");
        registration.findViewById(R.id.gender_female_radio).performClick();
        shadowOf(registration).clickMenuItem(R.id.app_bar_submit);
        AppHost.idle();

        TextInputLayout birthday = registration.findViewById(R.id.profile_edit_birthday_layout);
        // getError returns a CharSequence that need not be a String, so String.valueOf turns it
        // into text before it is compared.
        assertEquals("Enter your date of birth", String.valueOf(birthday.getError()));
        assertNull(((TextInputLayout) registration.findViewById(R.id.profile_edit_name_layout)).getError());
        assertFalse(registration.isFinishing());
        // The URL is the server base URL plus "v1/users/", the first account's name and
        // "/profile", so the base URL must end in a slash. The "\A" delimiter makes the Scanner
        // return the whole body as one token.
        String profile = new Scanner(new URL(AppHost.server().baseUrl() + "v1/users/"
                + AccountManager.get(registration).getAccounts()[0].name + "/profile").openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        assertFalse(profile, profile.contains("Olga"));
    }
}
