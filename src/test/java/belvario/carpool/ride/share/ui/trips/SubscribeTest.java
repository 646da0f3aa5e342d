package belvario.carpool.ride.share.ui.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.search.SearchHost;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    @Test
    public void anEmptyRouteIsWatchedAndTheUserCanStopAndRestartIt() throws Exception {
        String token = SearchHost.signIn();
        Activity main = SearchHost.main();
        SearchHost.pick(main, R.id.from, "Tul", "Tula");
        SearchHost.pick(main, R.id.to, "Vla", "Vladimir");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();
        // No trips yet: the route is subscribed to at once.
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.empty_search)));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.empty_search_already_subscribed)));
        assertEquals(1, subscriptions(token));

        View results = SearchHost.screen(main, TripsFragment.class);
        results.findViewById(R.id.un_subscribe_btn).performClick();
        AppHost.idle();
        assertEquals(0, subscriptions(token));
        assertFalse(AppHost.visibleTexts(main).contains(main.getString(R.string.empty_search_already_subscribed)));

        results.findViewById(R.id.subscribe_btn).performClick();
        AppHost.idle();
        assertEquals(1, subscriptions(token));
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.empty_search_already_subscribed)));
    }

    private static int subscriptions(String token) throws Exception {
        return SearchHost.call(token, "GET", "/v1/trips/search/subscriptions", null).getAsJsonArray("Subscriptions").size();
    }
}
