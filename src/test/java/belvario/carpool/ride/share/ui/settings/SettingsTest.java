package belvario.carpool.ride.share.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.settings.developer.DeveloperSettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity openSettings() throws Exception {
        AppHost.launch();
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    static Intent click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        AppHost.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signedOutRowsOpenTheirScreens() throws Exception {
        Activity settings = openSettings();
        List<String> texts = AppHost.visibleTexts(settings);
        assertTrue(texts.toString(), texts.contains(settings.getString(R.string.settings_contact_support)));
        assertFalse(texts.toString(), texts.contains(settings.getString(R.string.settings_sign_out)));
        assertFalse(texts.toString(), texts.contains(settings.getString(R.string.settings_promo_codes)));

        assertEquals(DeveloperSettingsActivity.class.getName(),
                click(settings, R.id.settings_developer).getComponent().getClassName());

        Intent support = click(settings, R.id.settings_contact_support);
        assertEquals(FeedbackWebViewActivity.class.getName(), support.getComponent().getClassName());
        assertEquals(settings.getString(R.string.contact_support_link), support.getStringExtra("extra_url"));

        click(settings, R.id.settings_send_logs);
        assertEquals(settings.getString(R.string.settings_logs_sent), ShadowToast.getTextOfLatestToast());

        settings.onBackPressed();
        AppHost.idle();
        assertTrue(settings.isFinishing());
    }
}
