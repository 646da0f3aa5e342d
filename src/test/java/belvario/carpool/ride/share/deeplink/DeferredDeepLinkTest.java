/*
 * Tests how an install attribution link handed to MyTracker affects the first start from the
 * launcher. startFromLauncher starts the splash and polls for the intent it routes to, and
 * screenOf reads that intent's Screen extra. A link on the test server's host must open search
 * results in NavigationActivity. A link on another host, or one received only after a first start,
 * must leave a plain start.
 */
package belvario.carpool.ride.share.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.my.tracker.MyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivity;

/** The install campaign's deferred link (MyTracker attribution) opens its screen on the first start. */
@RunWith(RobolectricTestRunner.class)
public class DeferredDeepLinkTest {

    /** Starts the launcher and returns the intent the splash routes to (it may wait for a deferred link). */
    private static Intent startFromLauncher() throws Exception {
        AppHost.server();
        // The launcher intent carries no link, so any link the splash follows comes from the
        // attribution.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = AppHost.start(launcher);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Polls for up to 20 rounds of 200 ms, about 4 s, idling between reads, because the splash
        // may wait for the attribution before routing. getNextStartedActivity removes the intent
        // it returns.
        for (int i = 0; next == null && i < 20; i++) {
            Thread.sleep(200);
            AppHost.idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash routes somewhere", next);
        return next;
    }

    private static Screen screenOf(Intent main) {
        // The extras class loader lets getParcelableExtra unparcel the app's Screen type.
        main.setExtrasClassLoader(Screen.class.getClassLoader());
        return main.getParcelableExtra("navigation_screen");
    }

    @Test
    public void campaignLinkOpensItsSearchResultsInsteadOfTheTutorial() throws Exception {
        MyTracker.receiveAttribution("http://127.0.0.1:8089/poputchiki?from=1&to=4&date=2026-12-20");
        Intent next = startFromLauncher();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // The SEARCH_RESULT tag shows that the link's search was opened, not the tutorial.
        assertEquals(Screens.SEARCH_RESULT, Screens.getTag(screenOf(next).getArguments()));
    }

    /** Where a start without a link goes: the tutorial (for the installs in its experiment) or search. */
    private static void assertPlainStart(Intent next) {
        if (!TutorialActivity.class.getName().equals(next.getComponent().getClassName())) {
            assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Screens.SEARCH, screenOf(next).getName());
            Bundle arguments = screenOf(next).getArguments();
            // Null arguments count as a plain search.
            assertTrue(arguments == null || !Screens.SEARCH_RESULT.equals(Screens.getTag(arguments)));
        }
    }

    @Test
    public void campaignLinkOfAnotherDomainIsIgnored() throws Exception {
        MyTracker.receiveAttribution("http://other.example/poputchiki?from=1&to=4");
        assertPlainStart(startFromLauncher());
    }

    @Test
    public void campaignLinkArrivingAfterTheFirstStartIsNotOpenedLater() throws Exception {
        assertPlainStart(startFromLauncher());
        // The link arrives only after the first start has routed, and the second start must not
        // act on it.
        MyTracker.receiveAttribution("http://127.0.0.1:8089/poputchiki?from=1&to=4");
        Intent next = startFromLauncher();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertPlainStart(next);
    }
}
