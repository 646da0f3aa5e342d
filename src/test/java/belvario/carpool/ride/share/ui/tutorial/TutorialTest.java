/*
 * Starts the app as a first install placed in the tutorial bucket, follows the launcher's route
 * into TutorialActivity, and taps through its pages. Each ending button must start
 * NavigationActivity with a named Screen extra and finish the tutorial. One test also checks that
 * a later launch no longer shows the tutorial. The @Before method runs before each test, so every
 * test starts on the first tutorial page.
 */
package belvario.carpool.ride.share.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.settings.SettingsTest;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * Holds the launcher activity during setup, then the TutorialActivity that the tests drive.
     */
    private Activity tutorial;

    /** The app shows the tutorial to the installs of its tutorial bucket (bucket % 2 == 0). */
    @Before
    public void firstStartInTheTutorialBucket() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the bucket value is stored before the app starts and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("key_tutorial_pref", 0).commit();
        // The result is dropped; the call only makes sure the test server exists before the
        // launch.
        AppHost.server();
        tutorial = AppHost.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // a first start waits a while for a deferred deep link before it routes
        Intent next = null;
        // Polls up to 40 idle passes for the launcher's next activity. The limit stops a launcher
        // that never routes from hanging the test.
        for (int i = 0; i < 40 && next == null; i++) {
            AppHost.idle();
            next = shadowOf(tutorial).getNextStartedActivity();
        }
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent but does not start the activity itself, so the
        // test starts TutorialActivity from the captured intent.
        tutorial = AppHost.start(next);
    }

    /**
     * Call only after a button that leaves the tutorial. It asserts that NavigationActivity was
     * started and that the tutorial is finishing, then returns the Screen stored under
     * "navigation_screen".
     */
    private Screen nextScreen() {
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
        return next.getParcelableExtra("navigation_screen");
    }

    /**
     * Taps tutorial_skip_btn to move forward one page. Two taps take the first page to the last
     * one, where the create-trip and search buttons are.
     */
    private void next() throws Exception {
        tutorial.findViewById(R.id.tutorial_skip_btn).performClick();
        AppHost.idle();
    }

    @Test
    public void pagesThenCreateTripAndNotShownAgain() throws Exception {
        List<String> texts = AppHost.visibleTexts(tutorial);
        assertTrue(texts.toString(), texts.contains(tutorial.getString(R.string.tutorial_next)));
        next();
        next();
        // the last page: "create trip" and "search", and the bottom button skips
        texts = AppHost.visibleTexts(tutorial);
        assertTrue(texts.toString(), texts.contains(tutorial.getString(R.string.tutorial_motivation_create_trip)));
        assertTrue(texts.toString(), texts.contains(tutorial.getString(R.string.tutorial_skip)));
        tutorial.findViewById(R.id.create_trip_btn).performClick();
        AppHost.idle();
        // The create-trip button leads to the screen named "create_trip".
        assertEquals("create_trip", nextScreen().getName());

        // the next start goes to the main screen, not to the tutorial
        Activity again = AppHost.launch();
        if (!(again instanceof NavigationActivity)) {
            SettingsTest.opened(again, NavigationActivity.class);
        }
    }

    @Test
    public void searchAtTheEndOpensTheSearchTab() throws Exception {
        next();
        next();
        tutorial.findViewById(R.id.search_trip_btn).performClick();
        AppHost.idle();
        // The search button on the last page leads to the screen named "search".
        assertEquals("search", nextScreen().getName());
    }
}
