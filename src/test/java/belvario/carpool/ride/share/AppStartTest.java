/*
 * Robolectric tests of how the app starts. One forces the tutorial bucket, expects
 * TutorialActivity and then NavigationActivity from two launches, and checks the tab titles and
 * the tab highlight. The other reads the AnalyticsLogger log after each of two launches. Launch
 * order matters, since each launch is expected to give a different result.
 */
package belvario.carpool.ride.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsTheTutorialThenTheMainScreenWithItsTabs() throws Exception {
        // The tutorial is an experiment shown to a random half of installs (PrefsExperimentFlags
        // keeps the install's bucket); this install is one of the tutorial half.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("key_tutorial_pref", 0).commit();
        assertEquals(TutorialActivity.class, AppHost.launch().getClass());
        // The second launch must skip the tutorial and open the main screen.
        Activity main = AppHost.launch();
        assertEquals(NavigationActivity.class, main.getClass());
        List<String> texts = AppHost.visibleTexts(main);
        int[] tabs = {R.string.nav_search, R.string.nav_create_trip, R.string.my_rides,
                R.string.events_title, R.string.nav_profile};
        for (int tab : tabs) {
            // texts.toString() is the failure message, so a missing title prints every visible
            // text. Titles are resolved through getString, so the check follows the active locale.
            assertTrue(texts.toString(), texts.contains(main.getString(tab)));
        }
        // The chosen tab shows in colorPrimary, the others don't; a tapped tab takes its place.
        assertChosen(main, R.id.navigation_search, R.id.navigation_create_trip);
        main.findViewById(R.id.navigation_create_trip).performClick();
        // Idling between the click and the check lets the work the click started run before the
        // colours are read.
        AppHost.idle();
        assertChosen(main, R.id.navigation_create_trip, R.id.navigation_search);
    }

    /** The app start event tells the first start from a later one. */
    @Test
    public void appStartEventTellsTheFirstStart() throws Exception {
        AppHost.launch();
        assertTrue(lastAppStartEvent(), lastAppStartEvent().contains("first_start=true"));
        AppHost.launch();
        assertTrue(lastAppStartEvent(), lastAppStartEvent().contains("first_start=false"));
    }

    private static String lastAppStartEvent() {
        // Log items are scanned in order and the last one naming AppStart_Event wins. With none,
        // the empty string is returned and the contains checks fail.
        String last = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsLogger")) {
            last = item.msg.contains("AppStart_Event") ? item.msg : last;
        }
        return last;
    }

    private static void assertChosen(Activity main, int chosen, int other) {
        int primary = ContextCompat.getColor(main, R.color.colorPrimary);
        // The chosen tab's title must match colorPrimary exactly. The other only has to differ
        // from it.
        assertEquals(primary, ((TextView) main.findViewById(chosen).findViewById(R.id.title)).getCurrentTextColor());
        assertNotEquals(primary, ((TextView) main.findViewById(other).findViewById(R.id.title)).getCurrentTextColor());
    }
}
