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
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.util.ServiceLocator;

/** A1, A3, A4, A5, A7: sign-in and sign-up by phone, from the auth screen to the registration. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    private static Activity openPhoneScreen() throws Exception {
        AppHost.server();
        Activity auth = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AuthenticatorActivity.class));
        auth.findViewById(R.id.auth_btn_sms).performClick();
        AppHost.idle();
        return auth;
    }

    private static void submitPhone(Activity auth, String national) throws Exception {
        EditText phone = auth.findViewById(R.id.phone_verification_phone);
        phone.setText(national);
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
    }

    @Test
    public void newPhoneSignsUpThroughRegistration() throws Exception {
        long id = SignIn.asNewUser("+79160000601");

        String profile = new java.util.Scanner(new java.net.URL(AppHost.server().baseUrl() + "v1/users/" + id + "/profile")
                .openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(profile, profile.contains("\"Name\":\"Test\",\"Surname\":\"User\""));
        assertTrue(ServiceLocator.from(RuntimeEnvironment.getApplication()).get(belvario.carpool.ride.share.repository.RideRepository.class)
                .isLoggedIn().toBlocking().value());
    }

    @Test
    public void registeredPhoneSignsInWithoutRegistration() throws Exception {
        // Maria (seed.json, id 4) signed up before: no registration, the auth screen closes signed in.
        assertNull(SignIn.untilRegistration("+79990000004"));

        Account account = AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts()[0];
        assertEquals("4", account.name);
        assertEquals("false", AccountManager.get(RuntimeEnvironment.getApplication()).getUserData(account, "new_user"));
    }

    @Test
    public void codeScreenShowsNumberAndLibverifyCode() throws Exception {
        Activity auth = openPhoneScreen();
        assertEquals("+7", ((EditText) auth.findViewById(R.id.phone_verification_code)).getText().toString());
        submitPhone(auth, "9160000602");

        assertTrue(AppHost.visibleTexts(auth).contains("We sent a code to +7 916 000-06-02"));
        assertEquals(4, ((EditText) auth.findViewById(R.id.sms_code)).getText().length());
    }

    @Test
    public void tooShortNumberIsRejected() throws Exception {
        Activity auth = openPhoneScreen();
        submitPhone(auth, "12");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Incorrect phone number", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(auth.findViewById(R.id.phone_verification_phone).isShown());
        assertEquals(null, auth.findViewById(R.id.sms_code));
    }

    @Test
    public void countryPickerSetsCallingCode() throws Exception {
        Activity auth = openPhoneScreen();
        auth.findViewById(R.id.phone_verification_cities).performClick();
        Intent request = shadowOf(auth).getNextStartedActivity();
        while (request.getComponent() == null) {
            request = shadowOf(auth).getNextStartedActivity();
        }
        Activity countries = AppHost.start(request);
        assertTrue(AppHost.visibleTexts(countries).contains("Algeria"));
        RecyclerView list = countries.findViewById(R.id.countries_recycler);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(countries.isFinishing());

        shadowOf(auth).receiveResult(request, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        AppHost.idle();
        assertEquals("+213", ((EditText) auth.findViewById(R.id.phone_verification_code)).getText().toString());
        assertFalse(auth.isFinishing());
    }
}
