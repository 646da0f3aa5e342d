/*
 * Checks that the about entry in settings opens a screen showing the version text, and that the
 * toolbar's Up item then finishes that screen. The test starts SettingsActivity through the app
 * host, clicks the about row and takes the screen it opened through SettingsTest.opened.
 */
package belvario.carpool.ride.share.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.settings.SettingsActivity;
import belvario.carpool.ride.share.ui.settings.SettingsTest;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutFromSettingsShowsTheVersionAndUpCloses() throws Exception {
        AppHost.launch();
        Activity settings = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.settings_about).performClick();
        AppHost.idle();
        Activity about = SettingsTest.opened(settings, AboutActivity.class);

        List<String> texts = AppHost.visibleTexts(about);
        // The expected text is the version string resource formatted with "1.0". The whole list is
        // the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains(about.getString(R.string.version, "1.0")));

        // android.R.id.home is the id Android gives the Up button, so this call acts as a tap on
        // the toolbar's back arrow.
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        AppHost.idle();
        assertTrue(about.isFinishing());
    }
}
