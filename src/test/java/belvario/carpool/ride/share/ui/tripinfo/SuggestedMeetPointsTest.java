/*
 * Starts the suggested meet points screen with arguments 3 and 1 and checks that two suggested
 * names are listed. It then clicks the row holding one name and expects the screen to finish with
 * RESULT_OK and a result meet point whose text contains "mp-1-2".
 */
package belvario.carpool.ride.share.ui.tripinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.booking.BookingTest;
import belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsActivity;

/** The driver picks one of the meet points the server suggests for a trip's place. */
@RunWith(RobolectricTestRunner.class)
public class SuggestedMeetPointsTest {

    @Test
    public void driverPicksASuggestedMeetPoint() throws Exception {
        AppHost.launch();
        Activity suggested = AppHost.start(SuggestedMeetPointsActivity.createIntent(
                RuntimeEnvironment.getApplication(), 3, 1, Location.MapProvider.YANDEX));
        List<String> texts = AppHost.visibleTexts(suggested);
        assertTrue(texts.toString(), texts.contains("Komsomolskaya Square") && texts.contains("Rechnoy Vokzal metro"));

        // The name is in a text view, but the click listener sits on an ancestor row. The loop
        // climbs parents until it finds a view with a listener and assumes such an ancestor
        // exists.
        android.view.View item = BookingTest.find(suggested.getWindow().getDecorView(), "Rechnoy Vokzal metro");
        while (!item.hasOnClickListeners()) {
            item = (android.view.View) item.getParent();
        }
        item.performClick();
        AppHost.idle();
        assertTrue(suggested.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(suggested).getResultCode());
        // String.valueOf turns a null result into "null" instead of throwing, so the contains
        // check below fails with that text as its message.
        String picked = String.valueOf(belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity
                .getResultMeetPoint(shadowOf(suggested).getResultIntent()));
        assertTrue(picked, picked.contains("mp-1-2"));
    }
}
