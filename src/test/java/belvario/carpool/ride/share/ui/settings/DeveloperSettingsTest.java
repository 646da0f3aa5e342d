/*
 * Opens developer settings from the settings screen and clicks the preference titled with
 * dev_settings_splash_shown. It then checks that the next app launch shows the tutorial, either as
 * the launched screen or as one that screen opens.
 */
package belvario.carpool.ride.share.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.settings.developer.DeveloperSettingsActivity;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivity;

@RunWith(RobolectricTestRunner.class)
public class DeveloperSettingsTest {

    @Test
    public void clearingTutorialShownShowsTheTutorialAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the tutorial counter at 0 and the splash flag are stored
        // before any screen reads them; the final launch then depends on what the developer
        // preference click changed.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("key_tutorial_pref", 0).putBoolean("splash_screen_shown", true).commit();
        Activity settings = AppHost.start(new Intent(context, SettingsActivity.class));
        settings.findViewById(R.id.settings_developer).performClick();
        AppHost.idle();
        Activity developer = SettingsTest.opened(settings, DeveloperSettingsActivity.class);
        List<String> texts = AppHost.visibleTexts(developer);
        assertTrue(texts.toString(), texts.contains(developer.getString(R.string.api_url)));

        ListView list = developer.findViewById(android.R.id.list);
        String title = developer.getString(R.string.dev_settings_splash_shown);
        // The row is found by matching preference titles over the adapter's items; every item with
        // that title is clicked.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof android.preference.Preference
                    && title.equals(((android.preference.Preference) item).getTitle().toString())) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
        AppHost.idle();
        // The tutorial may be the launched activity itself or started by it; opened waits for it
        // in the second case and fails if it never appears.
        Activity shown = AppHost.launch();
        if (!(shown instanceof TutorialActivity)) {
            SettingsTest.opened(shown, TutorialActivity.class);
        }
    }
}
