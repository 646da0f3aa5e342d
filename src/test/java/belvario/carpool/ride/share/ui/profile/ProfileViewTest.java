package belvario.carpool.ride.share.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.complain.ComplainActivity;
import belvario.carpool.ride.share.ui.events.TestData;

/** Another user's profile (route "profile"): the server's profile and reviews; the complain menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewTest {

    @Test
    public void showsOtherUsersProfileAndReviewsAndComplainOpensComplaint() throws Exception {
        SignIn.asNewUser("+79161100501");
        Activity profile = ProfileEditTest.open(ProfileActivity.class, Screens.profileScreen(2));
        List<String> texts = AppHost.visibleTexts(profile);
        assertTrue(texts.toString(), ProfileTabTest.shows(texts, "Anna"));
        assertTrue(texts.toString(), texts.contains("Non-smoker, quiet music."));
        assertTrue(texts.toString(), texts.contains("Comfortable car."));
        // The whole reviews list is on screen, so its next page is asked for: past the end, no error.
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(profile).clickMenuItem(R.id.action_menu_complain);
        AppHost.idle();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), next.getComponent().getClassName());

        // The reasons about a user (GET v1/claims/reasons/profile); a comment under five
        // characters is refused, then the complaint is sent about Anna.
        Activity complain = AppHost.start(next);
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        ((Spinner) dialog.findViewById(R.id.reason_spinner)).setSelection(1);
        int before = AppHost.server().claims().size();
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("rude");
        dialog.findViewById(R.id.button_confirm).performClick();
        AppHost.idle();
        assertEquals(before, AppHost.server().claims().size());
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Shouted at me");
        dialog.findViewById(R.id.button_confirm).performClick();
        AppHost.idle();
        assertTrue(complain.isFinishing());
        String claim = AppHost.server().claims().get(before);
        assertTrue(claim, claim.contains("\"object\":\"profile\"") && claim.contains("\"object_id\":2")
                && claim.contains("\"reason_tag\":\"rude\""));
    }

    /** A tap on a review opens its author's profile (Maria wrote Anna's seeded review). */
    @Test
    public void tappedReviewOpensItsAuthorsProfile() throws Exception {
        SignIn.asNewUser("+79161100503");
        Activity profile = ProfileEditTest.open(ProfileActivity.class, Screens.profileScreen(2));
        TestData.clickRow(profile, "Comfortable car.");
        Activity author = AppHost.start(shadowOf(profile).getNextStartedActivity());
        assertTrue(AppHost.visibleTexts(author).toString(), ProfileTabTest.shows(AppHost.visibleTexts(author), "Maria"));
    }

    /** Without verified documents the row asks for the passport; the ask reaches the server and the row says so. */
    @Test
    public void documentsRowAsksToVerifyThePassport() throws Exception {
        SignIn.asNewUser("+79161100502");
        Activity profile = ProfileEditTest.open(ProfileActivity.class, Screens.profileScreen(3));
        ProfileTabTest.row(profile, "Ask to verify the passport").performClick();
        AppHost.idle();
        assertNull(ProfileTabTest.row(profile, "Ask to verify the passport"));
        assertTrue(AppHost.visibleTexts(profile).toString(), ProfileTabTest.row(profile, "Request sent") != null);
    }
}
