package belvario.carpool.ride.share.ui.tripinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.booking.BookingTest;
import belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity;
import belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsActivity;
import belvario.carpool.ride.share.ui.widgets.map.MapBridge;

/** A meet point searched by name on the map of a place (Google and Yandex providers) and picked. */
@RunWith(RobolectricTestRunner.class)
public class SelectMeetPointTest {

    @Test
    public void driverSearchesAndPicksAMeetPointOnTheMap() throws Exception {
        AppHost.launch();
        Activity select = AppHost.start(SelectMeetPointActivity.createIntent(
                RuntimeEnvironment.getApplication(), 1, null, Location.MapProvider.GOOGLE));

        // Nothing chosen yet: Select only says so.
        select.findViewById(R.id.map_point_select_button).performClick();
        AppHost.idle();
        assertFalse(select.isFinishing());

        ((EditText) select.findViewById(R.id.location_edit_text)).setText("Rechnoy");
        // the search waits for the typing to pause (select_meetpoint_suggestion_delay)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.idle();
        // the places found for the text, under their full address
        String found = "Rechnoy Vokzal metro, Moscow, Moscow, Russia";
        List<String> texts = AppHost.visibleTexts(select);
        assertTrue(texts.toString(), texts.contains(found));

        TripInfoTest.clickable(BookingTest.find(select.getWindow().getDecorView(), found)).performClick();
        AppHost.idle();
        String chosen = ((EditText) select.findViewById(R.id.location_edit_text)).getText().toString();
        assertTrue(chosen, chosen.startsWith("Rechnoy Vokzal metro"));

        select.findViewById(R.id.map_point_select_button).performClick();
        AppHost.idle();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        MeetPoint picked = SelectMeetPointActivity.getResultMeetPoint(shadowOf(select).getResultIntent());
        assertEquals("mp-1-2", picked.getTitle());
        assertEquals(55.8546, picked.getGeoSource().latitude(), 0.001);
    }

    /**
     * On a stop whose map is Yandex (a page in a WebView; the test answers for the page through
     * the app's own JavaScript interface): "Choose on map", a search by name finds the place, and a
     * long tap on the map finds the place there, which is picked.
     */
    @Test
    public void driverSearchesAndPicksAPlaceOnAYandexMap() throws Exception {
        AppHost.launch();
        Activity suggested = AppHost.start(SuggestedMeetPointsActivity.createIntent(
                RuntimeEnvironment.getApplication(), 3, 2, Location.MapProvider.YANDEX));
        TripInfoTest.clickable(BookingTest.find(suggested.getWindow().getDecorView(), "Choose on map")).performClick();
        AppHost.idle();
        Activity select = AppHost.start(shadowOf(suggested).getNextStartedActivityForResult().intent);
        android.webkit.WebView page = select.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        MapBridge map = (MapBridge) shadowOf(page).getJavascriptInterface("mapCallback");
        map.onMapReady();
        AppHost.idle();
        // the map shows the stop, Tver
        String area = "{\"coordinates\":{\"lat\":56.8587,\"lon\":35.9176},\"distance\":1500,\"viewport\":"
                + "{\"southwest\":{\"lat\":56.84,\"lon\":35.89},\"northeast\":{\"lat\":56.88,\"lon\":35.95}}}";

        ((EditText) select.findViewById(R.id.location_edit_text)).setText("Yaros");
        AppHost.idle();
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(area);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(select).toString(), AppHost.visibleTexts(select).contains("Yaroslavl"));

        map.onLongClick(area);
        AppHost.idle();
        select.findViewById(R.id.map_point_select_button).performClick();
        AppHost.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        MeetPoint picked = SelectMeetPointActivity.getResultMeetPoint(shadowOf(select).getResultIntent());
        assertEquals("place-2", picked.getTitle());
    }
}
