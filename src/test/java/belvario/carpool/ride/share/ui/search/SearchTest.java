/*
 * Robolectric tests of the main screen's search tab, driven through SearchHost as a user would use
 * it. Trips are seeded on the local server through its REST API. The From and To cities are chosen
 * in the city picker and search is tapped. The checks then read the results fragment's visible
 * texts and the intent it starts. The last test leaves one city empty and checks the missing-field
 * messages instead of results.
 */
package belvario.carpool.ride.share.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;
import belvario.carpool.ride.share.ui.trips.TripsFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchingAPickedRouteListsItsTripsAndOpensOne() throws Exception {
        // The trip runs from seed place 7 to seed place 9, two days ahead; those two ids and the
        // returned trip id are what the opened trip's intent must carry at the end.
        long offered = SearchHost.offerTrip("Yermolai", 7, 9, 2);
        Activity main = SearchHost.main();
        // pick types a prefix into the picker, taps the first row containing the city name and
        // hands the picker's result back to main, so after both calls both fields are filled.
        SearchHost.pick(main, R.id.from, "Yar", "Yaroslavl");
        SearchHost.pick(main, R.id.to, "Kaz", "Kazan");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();

        List<String> texts = AppHost.visibleTexts(main);
        // The expected route is built from the next-location symbol resource, so the check follows
        // whatever separator the app's strings use.
        String route = "Yaroslavl " + main.getString(R.string.next_location_symbol) + " Kazan";
        assertTrue(texts.toString(), texts.contains(route));
        assertTrue(texts.toString(), texts.toString().contains("Yermolai"));
        // The results are added over the search form and hide it.
        assertTrue(AppHost.covers(SearchHost.screen(main, TripsFragment.class)));

        // tapRow lays the list out at 480 px wide before looking for rows, because an unlaid
        // RecyclerView has no children to tap.
        SearchHost.tapRow(SearchHost.screen(main, TripsFragment.class), R.id.trips_list, "Yermolai");
        // The trip screen is started by the main activity, so its intent is read from main's
        // shadow rather than from the fragment.
        Intent trip = shadowOf(main).getNextStartedActivity();
        assertEquals(TripInfoActivity.class.getName(), trip.getComponent().getClassName());
        // The -1 defaults make a missing extra fail the equality check instead of matching by
        // chance.
        assertEquals(offered, trip.getLongExtra("extra_trip_id", -1));
        assertEquals(7L, trip.getLongExtra("extra_from_id", -1));
        assertEquals(9L, trip.getLongExtra("extra_to_id", -1));
    }

    @Test
    public void onlyAnAutoConfirmedTripIsMarkedInstantBooking() throws Exception {
        // Seed trip 102 (Ivan, Saint Petersburg -> Moscow) is confirmed without the driver; this one only keeps two on the back seat.
        String token = AppHost.server().signInAs("+79992000049");
        // The Id from the profile at user path 0 is taken as this user's id for the profile update
        // below.
        long id = SearchHost.call(token, "GET", "/v1/users/0/profile", null).getAsJsonObject("Profile").get("Id").getAsLong();
        SearchHost.call(token, "POST", "/v1/users/" + id + "/profile", "{\"name\":\"Backseat\",\"surname\":\"Test\"}");
        String time = java.time.Instant.now().plusSeconds(2 * 86400L).toString();
        // This trip must match the same Saint Petersburg to Moscow search as seed trip 102,
        // because cardTexts fails if no card names its driver.
        SearchHost.call(token, "POST", "/v2/trips", "{\"locations\":[{\"id\":4,\"time\":\"" + time
                + "\"},{\"id\":1}],\"price\":700,\"n_seats\":3,\"two_on_backseat\":true}");
        Activity main = SearchHost.main();
        SearchHost.pick(main, R.id.from, "Sai", "Saint Petersburg");
        SearchHost.pick(main, R.id.to, "Mos", "Moscow");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();

        // Each check also requires its trip to be listed, since cardTexts throws when no card
        // shows the driver's name.
        assertTrue(cardTexts(main, "Ivan").toString(), cardTexts(main, "Ivan").contains("Instant booking"));
        assertFalse(cardTexts(main, "Backseat").toString(), cardTexts(main, "Backseat").contains("Instant booking"));
    }

    /** The shown texts of the first result card that names the driver. */
    private static List<String> cardTexts(Activity main, String driver) {
        // The same 480 by at most 4000 px layout as tapRow; cards below that height are not bound
        // and cannot be found.
        RecyclerView list = (RecyclerView) SearchHost.screen(main, TripsFragment.class).findViewById(R.id.trips_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Texts are gathered per card, so a label on one trip is never credited to another.
            List<String> texts = AppHost.visibleTexts(list.getChildAt(i));
            if (texts.toString().contains(driver)) {
                return texts;
            }
        }
        throw new AssertionError("no card shows " + driver);
    }

    @Test
    public void aMissingCityIsMarkedAndSwapMovesTheGap() throws Exception {
        // Only From is picked, so To stays empty.
        Activity main = SearchHost.main();
        SearchHost.pick(main, R.id.from, "Tve", "Tver");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();
        List<String> texts = AppHost.visibleTexts(main);
        // With To empty, tapping search shows the To field's missing message rather than results.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.search_to_missing)));
        assertFalse(texts.toString(), texts.contains(main.getString(R.string.search_from_missing)));

        // swap moves Tver into To and leaves From empty, so the second search must flag From
        // instead.
        main.findViewById(R.id.swap).performClick();
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();
        texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.search_from_missing)));
        assertFalse(texts.toString(), texts.contains(main.getString(R.string.search_to_missing)));
        assertEquals("Tver", ((TextView) main.findViewById(R.id.to)).getText().toString());
        // No TripsFragment among the first tab's child fragments means neither incomplete search
        // opened results.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TripsFragment));
    }
}
