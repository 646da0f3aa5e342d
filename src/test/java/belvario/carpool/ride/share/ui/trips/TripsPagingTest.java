/*
 * Fills the test server with 13 trips on one route, offered by 13 separately signed-in drivers,
 * then searches that route in the app. It checks that the first page shows ten trips and that
 * scrolling to the end loads the remaining three exactly once. The server's count of searches for
 * city pair 6 to 8 shows how many page requests the list made.
 */
package belvario.carpool.ride.share.ui.trips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.search.SearchHost;
import belvario.carpool.ride.share.ui.trips.model.TripViewModel;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.ui.widgets.adapter.TypedAdapter;

@RunWith(RobolectricTestRunner.class)
public class TripsPagingTest {

    @Test
    public void scrollingToTheEndOfTheResultsLoadsTheNextPageOnce() throws Exception {
        // 13 trips Nizhny Novgorod (6) -> Tula (8), an hour apart: more than the app's page of 10.
        List<Long> offered = new ArrayList<>();
        // Each trip gets its own driver, with phone numbers running from "+79992000110" to
        // "+79992000122" as i goes from 0 to 12.
        for (int i = 0; i < 13; i++) {
            String token = AppHost.server().signInAs("+799920001" + (10 + i));
            long id = SearchHost.call(token, "GET", "/v1/users/0/profile", null).getAsJsonObject("Profile").get("Id").getAsLong();
            SearchHost.call(token, "POST", "/v1/users/" + id + "/profile", "{\"name\":\"Pager" + (10 + i) + "\",\"surname\":\"Test\"}");
            // Departures rise by an hour per trip: i=0 leaves in 172800 s (two days) and i=12 in
            // 172800+43200 s. So offered holds the trips in the order the assertions expect to see
            // them.
            String time = java.time.Instant.now().plusSeconds(2 * 86400L + i * 3600L).toString();
            offered.add(SearchHost.call(token, "POST", "/v2/trips", "{\"locations\":[{\"id\":6,\"time\":\"" + time
                    + "\"},{\"id\":8}],\"price\":700,\"n_seats\":3}").get("TripId").getAsLong());
        }
        Activity main = SearchHost.mainSignedIn("+79992000100");
        SearchHost.pick(main, R.id.from, "Niz", "Nizhny Novgorod");
        SearchHost.pick(main, R.id.to, "Tul", "Tula");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();
        RecyclerView list = (RecyclerView) SearchHost.screen(main, TripsFragment.class).findViewById(R.id.trips_list);
        assertEquals(offered.subList(0, 10), shownTrips(list));
        // At this point only the first page, trips 1 to 10, has been requested.
        assertEquals(1, AppHost.server().searches(6, 8));

        // The user scrolls to the end, again and again: the next page comes once, then the empty end.
        for (int i = 0; i < 4; i++) {
            // The list is given a size and laid out before each scroll; without a layout it has no
            // children, and scrollBy would not reach the end that triggers the next page.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 600);
            list.scrollBy(0, 100000);
            AppHost.idle();
        }
        assertEquals(offered, shownTrips(list));
        // Three searches are made: the first page, the page holding trips 11 to 13, and one that
        // comes back empty. The remaining scrolls make no further request.
        assertEquals(3, AppHost.server().searches(6, 8));
    }

    /**
     * Collects trip ids in adapter order, keeping only TripViewModel rows and skipping any other
     * ListItem kinds the adapter holds.
     */
    private static List<Long> shownTrips(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (ListItem item : ((TypedAdapter<?>) list.getAdapter()).getItems()) {
            if (item instanceof TripViewModel) {
                ids.add(((TripViewModel) item).getTripId());
            }
        }
        return ids;
    }
}
