/*
 * Exercises UtmHandlingService by starting it directly with a referrer extra and reading back what
 * the stub server recorded on the UTM statistics path. Entries are counted before and after, so
 * the test holds whatever the launch itself posted. It then checks that a repeated referrer, or an
 * intent with none, adds nothing.
 */
package belvario.carpool.ride.share.services.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.host.AppHost;

/** UTM: an install referrer is stored, its campaign rides on the app's requests and is reported. */
@RunWith(RobolectricTestRunner.class)
public class UtmHandlingServiceTest {

    /**
     * Starts the service once, with no referrer extra at all when the argument is null. It then
     * sleeps and idles four times so the request can land. It returns the server's whole record
     * for the path, not only the new entries.
     */
    private static List<String> deliver(String referrer) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UtmHandlingService.class);
        if (referrer != null) {
            intent.putExtra("referrer", referrer);
        }
        Robolectric.buildService(UtmHandlingService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 4; i++) {
            Thread.sleep(50);
            AppHost.idle();
        }
        return AppHost.server().statistics("/v1/statistics/utm");
    }

    @Test
    public void newReferrerIsReportedWithItsCampaignOnceOnly() throws Exception {
        AppHost.launch();
        int before = AppHost.server().statistics("/v1/statistics/utm").size();
        List<String> posted = deliver("utm_source=mailing&utm_medium=email&utm_campaign=winter26");
        assertEquals(posted.toString(), before + 1, posted.size());
        String last = posted.get(posted.size() - 1);
        assertTrue(last, last.contains("\"utm_source\":\"mailing\"") && last.contains("\"utm_campaign\":\"winter26\""));

        // The same referrer again, or an intent without one, sends nothing more.
        assertEquals(before + 1, deliver("utm_source=mailing&utm_medium=email&utm_campaign=winter26").size());
        assertEquals(before + 1, deliver(null).size());
    }
}
