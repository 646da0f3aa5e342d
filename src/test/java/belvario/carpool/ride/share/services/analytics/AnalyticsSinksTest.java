/*
 * Checks that one tracked event reaches several analytics sinks by reading the captured log. The
 * app is launched through AppHost so the application and the stub server are up. A push message is
 * then handed straight to PushMessagingService and the main looper is drained. Finally the set of
 * log tags whose message mentions the event name must include all three expected sink tags.
 */
package belvario.carpool.ride.share.services.analytics;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.services.push.PushMessagingService;

/** Analytics: an event the app tracks reaches every sink BelvaRioApplication adds. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSinksTest {

    /**
     * Returns a sorted, de-duplicated set holding the tag of each captured log entry whose message
     * contains the text. Entries with a null message are skipped, and a sink that logs the event
     * several times still counts once.
     */
    private static Set<String> tagsLogging(String text) {
        Set<String> tags = new TreeSet<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                tags.add(item.tag);
            }
        }
        return tags;
    }

    @Test
    public void receivedPushEventReachesEverySink() throws Exception {
        AppHost.launch();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        message.putExtra("title", "Trip soon");
        message.putExtra("message_text", "Your trip starts tomorrow");
        message.putExtra("data", "{\"Id\":9301,\"Type\":\"TRIP_REMIND\",\"Title\":\"Trip soon\",\"Text\":\"Moscow\","
                + "\"Time\":\"2026-12-16T05:00:00Z\",\"Payload\":{\"TripId\":101}}");
        Robolectric.buildService(PushMessagingService.class, message).create().startCommand(0, 1);
        for (int i = 0; i < 4; i++) {
            Thread.sleep(50);
            AppHost.idle();
        }
        Set<String> tags = tagsLogging("Received_Event");
        // Firebase Analytics, AppsFlyer and the app's log sink (Crashlytics' too) write what they get.
        assertTrue(tags.toString(), tags.containsAll(Arrays.asList("FirebaseAnalytics", "AppsFlyer", "AnalyticsLogger")));
    }
}
