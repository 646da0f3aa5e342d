package belvario.carpool.ride.share.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;
import belvario.carpool.ride.share.ui.events.TestData;
import belvario.carpool.ride.share.ui.phone.PhoneNumberActivity;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoTest;
import belvario.carpool.ride.share.ui.widgets.SocialItemView;
import belvario.carpool.ride.share.ui.widgets.dialog.ImageSourceDialog;

/** The profile tab: a sign-in prompt when signed out, the own profile from the server when signed in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    static Activity openTab() throws Exception {
        // The main screen opened on its profile tab (Screens.mainScreen(profileTabScreen())).
        AppHost.server();
        return AppHost.start(NavigationActivity.createScreenIntent(RuntimeEnvironment.getApplication(),
                Screens.profileTabScreen()));
    }

    @Test
    public void signedOutShowsPromptWhoseButtonOpensSignIn() throws Exception {
        Activity tab = openTab();
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("Sign in to see your profile"));

        tab.findViewById(R.id.auth_btn).performClick();
        AppHost.idle();
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(AuthenticatorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInShowsOwnProfileWhoseAddPhotoOpensPicker() throws Exception {
        SignIn.asNewUser("+79161100101");
        Activity tab = openTab();
        List<String> texts = AppHost.visibleTexts(tab);
        assertTrue(texts.toString(), shows(texts, "Test"));
        assertTrue(texts.toString(), shows(texts, "Passport"));
        assertTrue(texts.toString(), shows(texts, "+7 916 110-01-01"));
        assertTrue(texts.toString(), shows(texts, "Add a photo to your profile"));

        // "Add photo" starts the avatar picker: the image source chooser.
        tab.findViewById(R.id.profile_info_add_photo_button).performClick();
        AppHost.idle();
        assertTrue(shown(((FragmentActivity) tab).getSupportFragmentManager(), ImageSourceDialog.class) != null);
    }

    /** A tap on the own car on the profile tab opens its photo full size. */
    @Test
    public void ownCarTappedOpensItsPhoto() throws Exception {
        SignIn.asNewUser("+79161100102");
        TripInfoTest.addCarPhoto("+79161100102", TripInfoTest.addCar("+79161100102"));
        Activity tab = openTab();
        TripInfoTest.clickable(tab.findViewById(R.id.car_photo)).performClick();
        AppHost.idle();
        assertEquals(AvatarViewerActivity.class, AppHost.follow(tab).getClass());
    }

    /** The own profile tab lists the reviews others wrote about the signed-in user. */
    @Test
    public void signedInTabListsTheReviewsAboutMe() throws Exception {
        long me = SignIn.asNewUser("+79996000100");
        TestData.user("+79996000101", "Lev").call("POST", "/v1/users/" + me + "/review", "{\"rating\":4,\"review\":\"Kind passenger\"}");
        Activity tab = openTab();
        // The tab's profile is user 0, "me"; the received-reviews page lists the review.
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("Kind passenger"));
    }

    /**
     * Own e-mail: a mistyped address is refused with the dialog kept open; a good one is saved and
     * the dialog closes. The unconfirmed address then offers "Send again", which mails the link.
     */
    @Test
    public void emailIsSavedFromItsDialogAndItsConfirmationLinkSentAgain() throws Exception {
        SignIn.asNewUser("+79161100102");
        Activity tab = openTab();
        row(tab, "Email").performClick();
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email_text)).setText("lena@@example.org");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.email_text)).setText("lena@example.org");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(row(tab, "Email")).contains("lena@example.org"));

        row(tab, "Email").performClick();
        AppHost.idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) again.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Your email is not confirmed"));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // The mail holds the confirmation link; opened, it confirms the address.
        String mail = AppHost.server().lastMail("lena@example.org");
        assertTrue(mail, mail.contains("/email/verify"));
        new java.net.URL(mail.substring(mail.indexOf("http"))).openStream().close();
        Activity profile = ProfileEditTest.open(ProfileActivity.class, Screens.profileScreen(0));
        assertTrue(AppHost.visibleTexts(profile).toString(), AppHost.visibleTexts(row(profile, "Email")).contains("Verified"));
    }

    /** Deleting the second phone (after a cancelled first try) leaves the profile shown, the phone gone. */
    @Test
    public void deletedSecondPhoneLeavesTheProfileShown() throws Exception {
        SignIn.asNewUser("+79161100103");
        Activity add = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), PhoneNumberActivity.class));
        ((EditText) add.findViewById(R.id.phone_verification_phone)).setText("9161100104");
        ((EditText) add.findViewById(R.id.phone_verification_phone)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
        Activity tab = openTab();
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue(AppHost.visibleTexts(row(tab, "Second phone")).contains("+7 916 110-01-04"));
            row(tab, "Second phone").findViewById(R.id.right_icon).performClick();
            AppHost.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            AppHost.idle();
        }
        List<String> texts = AppHost.visibleTexts(tab);
        assertTrue(texts.toString(), shows(texts, "Test") && texts.contains("Second phone"));
        assertFalse(texts.toString(), texts.contains("+7 916 110-01-04"));
    }

    /** The shown profile row (documents, phones, e-mail) whose texts include the given one. */
    static View row(View view, String text) {
        if (view instanceof SocialItemView && view.isShown() && AppHost.visibleTexts(view).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The shown fragment of the type, searched through the child fragments too; null when none. */
    public static Fragment shown(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : shown(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether one of the shown texts is the given one. */
    static boolean shows(List<String> texts, String text) {
        for (String shown : texts) {
            // The name is shown with the age: "Anna, 33".
            if (shown.equals(text) || shown.startsWith(text + ", ")) {
                return true;
            }
        }
        return false;
    }
}
