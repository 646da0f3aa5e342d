/*
 * Tests of the settings screen signed out and signed in, plus helpers the other settings tests
 * share. nextOf searches the intents an activity has started for one of a given class, idling the
 * app between rounds. opened starts the activity that intent names, and click taps a view and
 * waits for its intent. Signed out, the support, developer and send-logs rows must work while
 * sign-out and promo codes stay hidden. Signed in, the account rows show until a confirmed
 * sign-out hides them and removes the account.
 */
package belvario.carpool.ride.share.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.ui.settings.developer.DeveloperSettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity openSettings() throws Exception {
        AppHost.launch();
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    /** The intent of the given screen that the shown one opened (the start may have queued others before it). */
    public static Intent nextOf(Activity from, String type) throws Exception {
        // Up to 40 rounds: each drains every intent queued so far, then idles the app so posted
        // starts can run; intents of other classes are consumed on the way and cannot be read
        // again.
        for (int i = 0; i < 40; i++) {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                // Implicit intents have no component and are passed over.
                if (next.getComponent() != null && type.equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            AppHost.idle();
        }
        throw new AssertionError(type + " not opened");
    }

    public static Activity opened(Activity from, Class<? extends Activity> type) throws Exception {
        return AppHost.start(nextOf(from, type.getName()));
    }

    /**
     * Returns the intent, so a test can check its extras without starting the screen.
     */
    static Intent click(Activity activity, int id, String type) throws Exception {
        activity.findViewById(id).performClick();
        AppHost.idle();
        return nextOf(activity, type);
    }

    @Test
    public void signedOutRowsOpenTheirScreens() throws Exception {
        Activity settings = openSettings();
        List<String> texts = AppHost.visibleTexts(settings);
        assertTrue(texts.toString(), texts.contains(settings.getString(R.string.settings_contact_support)));
        assertFalse(texts.toString(), texts.contains(settings.getString(R.string.settings_sign_out)));
        assertFalse(texts.toString(), texts.contains(settings.getString(R.string.settings_promo_codes)));

        // Only that the developer screen is opened is checked here; its content is covered by
        // DeveloperSettingsTest.
        click(settings, R.id.settings_developer, DeveloperSettingsActivity.class.getName());

        Intent support = click(settings, R.id.settings_contact_support, FeedbackWebViewActivity.class.getName());
        assertEquals(settings.getString(R.string.contact_support_link), support.getStringExtra("extra_url"));

        // Send logs starts no screen and only shows a toast, so it is tapped directly rather than
        // through click.
        settings.findViewById(R.id.settings_send_logs).performClick();
        assertEquals(settings.getString(R.string.settings_logs_sent), ShadowToast.getTextOfLatestToast());

        settings.onBackPressed();
        AppHost.idle();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void signedInRowsThenSignOutAfterConfirming() throws Exception {
        // Sign-in comes before the settings screen starts, so its rows are built for a signed-in
        // user; openSettings is therefore not used.
        SignIn.asNewUser("+79160001501");
        Activity settings = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        List<String> texts = AppHost.visibleTexts(settings);
        for (int row : new int[]{R.string.settings_edit_profile, R.string.settings_route_subscriptions,
                R.string.settings_promo_codes, R.string.settings_sign_out}) {
            assertTrue(texts.toString(), texts.contains(settings.getString(row)));
        }
        click(settings, R.id.settings_edit_profile, "belvario.carpool.ride.share.ui.profile.ProfileEditActivity");

        settings.findViewById(R.id.settings_sign_out).performClick();
        AppHost.idle();
        // The latest dialog is the sign-out confirmation, and its positive button confirms.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();

        texts = AppHost.visibleTexts(settings);
        assertFalse(texts.toString(), texts.contains(settings.getString(R.string.settings_sign_out)));
        assertFalse(texts.toString(), texts.contains(settings.getString(R.string.settings_promo_codes)));
        assertFalse(texts.toString(), texts.contains(settings.getString(R.string.settings_edit_profile)));
        // Besides the hidden rows, the AccountManager must hold no account of the app's account
        // type.
        assertEquals(0, AccountManager.get(settings).getAccountsByType(settings.getString(R.string.account_type)).length);
    }
}
