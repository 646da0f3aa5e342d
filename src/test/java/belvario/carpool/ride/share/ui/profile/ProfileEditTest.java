/*
 * Robolectric tests of the profile edit screen, driven through the app host. A helper opens an
 * activity from a screen's arguments. A second helper fills name, email and about, then taps the
 * submit menu item. Whether the edit screen is finishing tells whether the draft was accepted. The
 * profile screen opened for id 0 is then read back through its visible texts, after a new user has
 * been signed in.
 */
package belvario.carpool.ride.share.ui.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

/** Edit profile (route "edit_profile"): the draft is validated, saved on the server and shown on the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Builds an explicit intent for the given activity class and copies the screen's arguments in
     * as extras; a screen with no arguments opens with a bare intent. The tab and view tests reuse
     * it.
     */
    static Activity open(Class<?> type, Screen screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (screen.getArguments() != null) {
            intent.putExtras(screen.getArguments());
        }
        return AppHost.start(intent);
    }

    private static Activity edit(String name, String email, String about) throws Exception {
        Activity edit = open(ProfileEditActivity.class, Screens.editProfileScreen());
        ((EditText) edit.findViewById(R.id.profile_edit_name)).setText(name);
        ((EditText) edit.findViewById(R.id.registration_email)).setText(email);
        ((EditText) edit.findViewById(R.id.profile_edit_about)).setText(about);
        // Submit is the app bar menu item, so it is clicked through the activity shadow rather
        // than on a view.
        shadowOf(edit).clickMenuItem(R.id.app_bar_submit);
        // Idled twice before returning, so that the caller's isFinishing check sees the state
        // after the submit's queued work has run.
        AppHost.idle();
        AppHost.idle();
        return edit;
    }

    @Test
    public void savedFieldsPersistOnServerAndShowOnOwnProfile() throws Exception {
        SignIn.asNewUser("+79161100201");
        Activity edit = edit("Pavel", "pavel@example.org", "Likes quiet rides");
        assertTrue(edit.isFinishing());

        List<String> profile = AppHost.visibleTexts(open(ProfileActivity.class, Screens.profileScreen(0)));
        assertTrue(profile.toString(), ProfileTabTest.shows(profile, "Pavel"));
        assertTrue(profile.toString(), ProfileTabTest.shows(profile, "pavel@example.org"));
        assertTrue(profile.toString(), ProfileTabTest.shows(profile, "Likes quiet rides"));
    }

    @Test
    public void invalidEmailOrEmptyNameIsNotSaved() throws Exception {
        SignIn.asNewUser("+79161100202");
        // The address has a doubled "@", so the screen must reject it and stay open.
        Activity badEmail = edit("Pavel", "pavel@@example", "About");
        assertFalse(badEmail.isFinishing());
        // The email is valid here and only the name is empty, so this case checks the name rule on
        // its own.
        Activity emptyName = edit("", "pavel@example.org", "About");
        assertFalse(emptyName.isFinishing());

        List<String> profile = AppHost.visibleTexts(open(ProfileActivity.class, Screens.profileScreen(0)));
        // Neither attempt may reach the server. "About" was the about text in both drafts, so its
        // absence shows that both were refused.
        assertFalse(profile.toString(), ProfileTabTest.shows(profile, "pavel@@example"));
        assertFalse(profile.toString(), ProfileTabTest.shows(profile, "About"));
    }
}
