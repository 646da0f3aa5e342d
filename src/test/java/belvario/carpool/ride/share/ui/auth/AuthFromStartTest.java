/*
 * Walks from NavigationActivity's profile tab, with no sign-in done in the test, to the sign-in
 * chooser. Robolectric records started activities instead of launching them, so the test reads the
 * intent the button started, checks its target and starts that intent itself.
 */
package belvario.carpool.ride.share.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.NavigationActivity;

/** From the app's start, the profile tab's sign-in prompt opens the auth screen (route "auth") with its chooser. */
@RunWith(RobolectricTestRunner.class)
public class AuthFromStartTest {

    @Test
    public void profileTabSignInOpensTheChooser() throws Exception {
        AppHost.launch();
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class));
        // No sign-in happens in this test, so the profile tab is expected to show its signed-out
        // prompt.
        main.findViewById(R.id.navigation_profile).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(main).contains("Sign in to see your profile"));
        main.findViewById(R.id.auth_btn).performClick();
        AppHost.idle();
        // The shadow holds the intent the button started. It is checked to name
        // AuthenticatorActivity and then started by hand below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthenticatorActivity.class.getName(), next.getComponent().getClassName());
        Activity auth = AppHost.start(next);
        assertTrue(AppHost.visibleTexts(auth).contains("Choose how to sign in"));
        assertTrue(auth.findViewById(R.id.auth_btn_sms).isShown());
    }
}
