package belvario.carpool.ride.share.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.events.TestData;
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

    /** The own profile tab lists the reviews others wrote about the signed-in user. */
    @Test
    public void signedInTabListsTheReviewsAboutMe() throws Exception {
        long me = SignIn.asNewUser("+79996000100");
        TestData.user("+79996000101", "Lev").call("POST", "/v1/users/" + me + "/review", "{\"rating\":4,\"review\":\"Kind passenger\"}");
        Activity tab = openTab();
        // The tab's profile is user 0, "me"; the received-reviews page lists the review.
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("Kind passenger"));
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
