package belvario.carpool.ride.share.ui.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.bankcard.BankCardTest;
import belvario.carpool.ride.share.ui.booking.BookingTest;
import belvario.carpool.ride.share.ui.search.SearchHost;
import belvario.carpool.ride.share.ui.trips.TripsFragment;

/** Banners of the results and trip screens (GET /v1/users/{id}/banners with each screen's context). */
@RunWith(RobolectricTestRunner.class)
public class PlateContextsTest {

    @Test
    public void theResultsAndTheTripScreenShowTheBannersOfTheirOwnContexts() throws Exception {
        String token = AppHost.server().signInAs("+79992000101");
        long id = SearchHost.call(token, "GET", "/v1/users/0/profile", null).getAsJsonObject("Profile").get("Id").getAsLong();
        SearchHost.call(token, "POST", "/v1/users/" + id + "/profile", "{\"name\":\"Platon\",\"surname\":\"Test\"}");
        SearchHost.call(token, "POST", "/v2/trips", "{\"locations\":[{\"id\":5},{\"id\":6}],\"price\":700,\"n_seats\":3}");
        Activity main = SearchHost.mainSignedIn("+79992000102");
        SearchHost.pick(main, R.id.from, "Vla", "Vladimir");
        SearchHost.pick(main, R.id.to, "Niz", "Nizhny Novgorod");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();
        // The results list heads its trips with the banner of the "search_result" context.
        View results = SearchHost.screen(main, TripsFragment.class);
        SearchHost.tapRow(results, R.id.trips_list, "Platon");
        assertNotNull(BookingTest.find(results.findViewById(R.id.trips_list), "Verify your phone"));

        // The trip screen asks for the "ride" context: its card banner, not the search one.
        Activity trip = AppHost.start(shadowOf(main).getNextStartedActivity());
        List<String> texts = AppHost.visibleTexts(trip);
        assertTrue(texts.toString(), texts.contains("Bind a card") && texts.contains("Pay for trips online."));
        assertFalse(texts.toString(), texts.contains("Verify your phone"));

        // Its Bind opens the own profile (the banner's link), whose card row opens the card's page.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the city pickers the search opened
        }
        BookingTest.find(trip.getWindow().getDecorView(), "Bind").performClick();
        AppHost.idle();
        Activity profile = AppHost.follow(trip);
        assertTrue(AppHost.visibleTexts(profile).toString(), AppHost.visibleTexts(profile).contains("Add a bank card"));
        BankCardTest.cardRow(profile.getWindow().getDecorView()).performClick();
        AppHost.idle();
        assertEquals(BankCardBindActivity.class, AppHost.follow(profile).getClass());
    }
}
