package belvario.carpool.ride.share.host;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;
import belvario.carpool.ride.share.ui.widgets.SpinnerDatePickerDialog;
import ru.pelraro.libverify.api.PhoneInbox;

/**
 * Signs a user in through the app's own phone sign-in: AuthenticatorActivity, the SMS button of
 * the chooser, the phone number, and the code libverify sends to the phone (read from the phone's
 * inbox, PhoneInbox, and typed into the code screen, as a user does). A phone the
 * server doesn't know yet is a new user: the app then opens RegistrationActivity, which is filled
 * in (name, surname, birthday, gender) and submitted, as a new user would.
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Signs in (signing up first when the phone is new) with a Russian number "+7" and 10 digits,
     * e.g. "+79161234567"; use your own numbers. Returns the signed-in user's id, from the
     * app's Android account.
     */
    public static long asNewUser(String phone) throws Exception {
        Activity registration = untilRegistration(phone);
        if (registration != null) {
            register(registration);
        }
        Context app = RuntimeEnvironment.getApplication();
        Account[] accounts = AccountManager.get(app).getAccountsByType(app.getString(R.string.account_type));
        if (accounts.length == 0) {
            throw new IllegalStateException("sign-in of " + phone + " failed");
        }
        return Long.parseLong(accounts[0].name);
    }

    /**
     * The phone sign-in alone: returns the RegistrationActivity the app opens for a new user
     * (not filled in), or null when the phone's user was registered before.
     */
    public static Activity untilRegistration(String phone) throws Exception {
        AppHost.server();
        Activity auth = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AuthenticatorActivity.class));
        auth.findViewById(R.id.auth_btn_sms).performClick();
        AppHost.idle();
        // The country code field holds +7 (the default country); the national part is typed.
        EditText number = auth.findViewById(R.id.phone_verification_phone);
        number.setText(phone.replaceAll("\\D", "").substring(1));
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The code comes to the phone by SMS; typed in, the code screen submits it and the sign-in follows.
        EditText code = null;
        for (int i = 0; i < 10 && code == null; i++) {
            AppHost.idle();
            code = auth.findViewById(R.id.sms_code);
        }
        code.setText(sentCode(phone));
        return registrationOf(auth);
    }

    /** The code in the last SMS (or call) that libverify sent to the phone. */
    public static String sentCode(String phone) {
        return PhoneInbox.last(phone).replaceAll("\\D", "");
    }

    /**
     * After the code is submitted on the auth screen: the RegistrationActivity the app opens for a
     * new user, started, or null when the auth screen closes (a known user) or nothing follows.
     */
    public static Activity registrationOf(Activity auth) throws Exception {
        Intent registration = null;
        for (int i = 0; i < 10 && registration == null && !auth.isFinishing(); i++) {
            AppHost.idle();
            registration = nextRegistration(auth);
        }
        return registration == null ? null : AppHost.start(registration);
    }

    private static Intent nextRegistration(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && RegistrationActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private static void register(Activity registration) throws Exception {
        ((EditText) registration.findViewById(R.id.profile_edit_name)).setText("Test");
        ((EditText) registration.findViewById(R.id.profile_edit_surname)).setText("User");
        registration.findViewById(R.id.gender_male_radio).performClick();
        registration.findViewById(R.id.profile_edit_birthday).performClick();
        AppHost.idle();
        SpinnerDatePickerDialog birthday = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SpinnerDatePickerDialog) {
                birthday = (SpinnerDatePickerDialog) dialog;
            }
        }
        birthday.getDatePicker().setDate(1990, 4, 15, null);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        shadowOf(registration).clickMenuItem(R.id.app_bar_submit);
        for (int i = 0; i < 10 && !registration.isFinishing(); i++) {
            AppHost.idle();
        }
        if (!registration.isFinishing()) {
            throw new IllegalStateException("registration not accepted: " + AppHost.visibleTexts(registration));
        }
    }
}
