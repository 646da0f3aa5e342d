/*
 * Drives the phone route of AuthenticatorActivity against the test server: the number step, wrong
 * and resent codes, asking for the code again by call or SMS, a bad number, calling-code parsing
 * and the country picker. openPhoneScreen and submitPhone give most tests their starting point.
 * SignIn helpers read the codes the server sent and follow the flow on to registration. Outcomes
 * are checked on screen, in dialogs, in the Android account list, in the analytics log and through
 * the server's own routes.
 */
package belvario.carpool.ride.share.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;
import belvario.carpool.ride.share.util.ServiceLocator;
import ru.pelraro.libverify.api.PhoneInbox;

/** Sign-in and sign-up by phone, from the auth screen to the registration. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    /**
     * AppHost.server() is called only for its effect, before the auth screen starts; its result is
     * not used. Clicking the SMS button replaces the chooser with the phone form.
     */
    private static Activity openPhoneScreen() throws Exception {
        AppHost.server();
        Activity auth = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AuthenticatorActivity.class));
        auth.findViewById(R.id.auth_btn_sms).performClick();
        AppHost.idle();
        return auth;
    }

    /**
     * Types only the national part of the number, because the calling-code field holds the prefix.
     * It then fires the keyboard's Done action, which submits the form as a user would.
     */
    private static void submitPhone(Activity auth, String national) throws Exception {
        EditText phone = auth.findViewById(R.id.phone_verification_phone);
        phone.setText(national);
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
    }

    @Test
    public void newPhoneSignsUpThroughRegistration() throws Exception {
        // asNewUser returns the server id of the signed-up user; it is used to read the profile
        // that registration saved.
        long id = SignIn.asNewUser("+79160000601");

        // The \A delimiter makes the Scanner return the whole response as a single token.
        String profile = new java.util.Scanner(new java.net.URL(AppHost.server().baseUrl() + "v1/users/" + id + "/profile")
                .openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(profile, profile.contains("\"Name\":\"Test\",\"Surname\":\"User\""));
        // The repository's login flag is read blocking, so the assertion waits for its value.
        assertTrue(ServiceLocator.from(RuntimeEnvironment.getApplication()).get(belvario.carpool.ride.share.repository.RideRepository.class)
                .isLoggedIn().toBlocking().value());
    }

    @Test
    public void registeredPhoneSignsInWithoutRegistration() throws Exception {
        // Maria (seed.json, id 4) signed up before: no registration, the auth screen closes signed in.
        assertNull(SignIn.untilRegistration("+79990000004"));

        // Only one account is expected after this sign-in, so the first entry is the user. Its
        // name is the user id written as text.
        Account account = AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts()[0];
        assertEquals("4", account.name);
        // For a user who had signed up before, the new_user data is stored as the text "false".
        assertEquals("false", AccountManager.get(RuntimeEnvironment.getApplication()).getUserData(account, "new_user"));
    }

    @Test
    public void wrongCodeIsRefusedThenTheNewCodeSignsIn() throws Exception {
        Activity auth = openPhoneScreen();
        // The calling-code field starts as +7, so only the ten national digits are typed.
        assertEquals("+7", ((EditText) auth.findViewById(R.id.phone_verification_code)).getText().toString());
        submitPhone(auth, "9991000001");
        // The confirmation shows the full number grouped as +7 999 100-00-01.
        assertTrue(AppHost.visibleTexts(auth).contains("We sent a code to +7 999 100-00-01"));
        // The app holds no SMS permission, so the code is not filled in: the user types it.
        EditText code = auth.findViewById(R.id.sms_code);
        assertEquals("", code.getText().toString());

        String sent = SignIn.sentCode("+79991000001");
        // The wrong code is derived from the sent one by adding one and wrapping to four digits,
        // so 0420 becomes 0421 and 9999 becomes 0000. Setting the text alone submits it; no Done
        // press is needed.
        code.setText(String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        AppHost.idle();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title view id comes from the appcompat library because this is a support
        // AlertDialog.
        assertEquals("Sign-in error", ((TextView) error.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Incorrect code", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertFalse(auth.isFinishing());
        // A refused code must not add an account.
        assertEquals(0, AccountManager.get(auth).getAccounts().length);

        // Closing the error sends a new code; typed and confirmed, it signs the new user up.
        error.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppHost.idle();
        // The field is cleared so the new code can be typed.
        assertEquals("", code.getText().toString());
        code.setText(SignIn.sentCode("+79991000001"));
        // This path presses Done after typing. registrationOf then follows the flow to the
        // registration screen.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(SignIn.registrationOf(auth) instanceof RegistrationActivity);
        // The account already exists when registration shows, before the profile form is filled
        // in.
        assertEquals(1, AccountManager.get(auth).getAccounts().length);
    }

    /**
     * Once the wait is over, "Call me" reads the code out in a call and "Send SMS" texts it, each
     * tracked as what it asks for; either signs in.
     */
    @Test
    public void codeCanBeAskedForAgainByCallOrSms() throws Exception {
        Activity auth = openPhoneScreen();
        submitPhone(auth, "9991000002");
        for (String[] ask : new String[][]{{"Call me", "Incoming call", "Call_Action"}, {"Send SMS", "Your code", "ResendSMS_Action"}}) {
            // Each pass first moves the main looper two minutes ahead, so the wait before asking
            // again is over and the request buttons are shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            // Counts the analytics log lines now, so that only the lines added by this click are
            // checked below.
            int logged = ShadowLog.getLogsForTag("AnalyticsLogger").size();
            ViewGroup buttons = auth.findViewById(R.id.request_buttons_layout);
            assertTrue(buttons.isShown());
            // Buttons are found by their label, which is given as ask[0].
            for (int i = 0; i < buttons.getChildCount(); i++) {
                if (((TextView) buttons.getChildAt(i)).getText().toString().equals(ask[0])) {
                    buttons.getChildAt(i).performClick();
                }
            }
            AppHost.idle();
            // PhoneInbox.last gives the latest message sent to the number. A call is expected to
            // begin with "Incoming call" and an SMS with "Your code".
            assertTrue(ask[0] + ": " + PhoneInbox.last("+79991000002"), PhoneInbox.last("+79991000002").startsWith(ask[1]));
            List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("AnalyticsLogger");
            String tracked = "";
            for (ShadowLog.LogItem item : log.subList(logged, log.size())) {
                tracked += item.msg + "\n";
            }
            // Each tracked event is expected to appear as its name followed by " |".
            assertTrue(ask[0] + ": " + tracked, tracked.contains(ask[2] + " |"));
        }
        ((EditText) auth.findViewById(R.id.sms_code)).setText(SignIn.sentCode("+79991000002"));
        // After both requests for a new code, the latest sent code still signs the user in without
        // a Done press.
        assertTrue(SignIn.registrationOf(auth) instanceof RegistrationActivity);
    }

    @Test
    public void tooShortNumberIsRejected() throws Exception {
        Activity auth = openPhoneScreen();
        submitPhone(auth, "12");

        // A number that is too short is refused through a dialog. The form stays on the phone
        // step, and the code field is not in the layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Incorrect phone number", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(auth.findViewById(R.id.phone_verification_phone).isShown());
        assertEquals(null, auth.findViewById(R.id.sms_code));
    }

    /** A stray "+" in the calling code asks for the country again; the screen stays and takes a right code. */
    @Test
    public void strayPlusInCallingCodeAsksForTheCountry() throws Exception {
        Activity auth = openPhoneScreen();
        EditText code = auth.findViewById(R.id.phone_verification_code);
        EditText country = auth.findViewById(R.id.phone_verification_cities);
        // A second plus makes the calling code unreadable, so the country field falls back to its
        // "Country" hint. A valid +49 then resolves to Germany.
        code.setText("+7+");
        AppHost.idle();
        assertEquals("Country", country.getHint().toString());
        code.setText("+49");
        AppHost.idle();
        assertEquals("Germany", country.getHint().toString());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void countryPickerSetsCallingCode() throws Exception {
        Activity auth = openPhoneScreen();
        auth.findViewById(R.id.phone_verification_cities).performClick();
        // Started intents with no component are skipped until one naming an activity comes up;
        // that one opens the country list.
        Intent request = shadowOf(auth).getNextStartedActivity();
        while (request.getComponent() == null) {
            request = shadowOf(auth).getNextStartedActivity();
        }
        Activity countries = AppHost.start(request);
        assertTrue(AppHost.visibleTexts(countries).contains("Algeria"));
        RecyclerView list = countries.findViewById(R.id.countries_recycler);
        // The search keeps the countries whose name starts with the text (case-sensitive).
        SearchView search = (SearchView) ((Toolbar) countries.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.app_bar_search).getActionView();
        search.setQuery("germ", false);
        AppHost.idle();
        // Lowercase "germ" matches nothing because the filter is case-sensitive, while "Germ"
        // leaves Germany as the only row.
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("Germ", false);
        AppHost.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(countries).contains("Germany"));
        // Picking a row finishes the country list with its result set.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(countries.isFinishing());

        // Robolectric does not pass results between activities by itself, so the list's result
        // code and intent are handed to the auth screen here.
        shadowOf(auth).receiveResult(request, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        AppHost.idle();
        assertEquals("+49", ((EditText) auth.findViewById(R.id.phone_verification_code)).getText().toString());
        assertFalse(auth.isFinishing());
    }
}
