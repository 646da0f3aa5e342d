package belvario.carpool.ride.share.ui.returntrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.booking.BookingTest;
import belvario.carpool.ride.share.ui.search.SearchHost;
import belvario.carpool.ride.share.ui.trips.TripsFragment;

/** A trip booked from the search results offers the return trip, whose search shows the reverse route. */
@RunWith(RobolectricTestRunner.class)
public class ReturnTripTest {

    @Test
    public void aBookedTripOffersTheReturnTripAndItsSearchListsTheWayBack() throws Exception {
        SearchHost.offerTrip("Zakhar", 2, 5, 2);
        SearchHost.offerTrip("Zinovy", 5, 2, 5);
        Activity main = SearchHost.mainSignedIn("+79992000004");
        SearchHost.pick(main, R.id.from, "Tve", "Tver");
        SearchHost.pick(main, R.id.to, "Vla", "Vladimir");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();
        SearchHost.tapRow(SearchHost.screen(main, TripsFragment.class), R.id.trips_list, "Zakhar");
        Activity trip = AppHost.start(shadowOf(main).getNextStartedActivity());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the city pickers the search opened
        }
        // Booked with cash, as a passenger does (BookingTest: the warning first, then the booking screen).
        BookingTest.find(trip.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();
        Activity warning = AppHost.follow(trip);
        Intent warningIntent = warning.getIntent();
        BookingTest.find(warning.getWindow().getDecorView(), "Continue").performClick();
        shadowOf(trip).receiveResult(warningIntent, shadowOf(warning).getResultCode(), null);
        AppHost.idle();
        Activity booking = AppHost.follow(trip);
        booking.findViewById(R.id.payment_type_cash).performClick();
        BookingTest.find(booking.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();
        shadowOf(trip).receiveResult(booking.getIntent(), shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());
        AppHost.idle();

        // The dialog names the way back (Vladimir to Tver) and its search opens that route's results.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(String.format(main.getString(R.string.return_trip_dialog_text), "Vladimir", "Tver"),
                ((TextView) dialog.findViewById(R.id.return_trip_description)).getText().toString());
        dialog.findViewById(R.id.return_trip_search_button).performClick();
        AppHost.idle();
        // The trip screen closes and the main screen's search tab shows the results.
        assertTrue(trip.isFinishing());
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Vladimir " + main.getString(R.string.next_location_symbol) + " Tver"));
        // The way back on the offered date lists Zinovy's trip; it opens on the reverse route.
        SearchHost.tapRow(SearchHost.screen(main, TripsFragment.class), R.id.trips_list, "Zinovy");
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(5L, back.getLongExtra("extra_from_id", -1));
        assertEquals(2L, back.getLongExtra("extra_to_id", -1));
    }
}
