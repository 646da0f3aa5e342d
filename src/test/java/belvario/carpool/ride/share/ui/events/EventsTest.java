package belvario.carpool.ride.share.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private static void click(Activity main, String text) throws Exception {
        List<View> views = TestData.withText(main.getWindow().getDecorView(), text);
        assertEquals(text + " in " + AppHost.visibleTexts(main), 1, views.size());
        views.get(0).performClick();
        AppHost.idle();
    }

    /** E1, E3: a passenger's booking request shows in the driver's feed; Accept approves it. */
    @Test
    public void driverAcceptsABookingRequestFromTheFeed() throws Exception {
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, "Dmitry");
        long trip = driver.offerTrip(1, 4, 2, false);
        TestData passenger = TestData.user(TestData.newPhone(), "Petr");
        passenger.book(trip);

        Activity main = driver.openTab(phone, R.id.navigation_events);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("New booking request") && texts.contains("Petr"));

        click(main, main.getString(R.string.trip_passenger_accept));
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.event_booking_approved)));
        String answer = passenger.call("GET", "/v1/trips/" + trip, null).toString();
        assertTrue(answer, answer.contains("\"Status\":\"APPROVED\""));
    }

    /** E3: Decline asks first, then the request is declined on the server. */
    @Test
    public void driverDeclinesABookingRequest() throws Exception {
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, "Denis");
        long trip = driver.offerTrip(1, 2, 3, false);
        TestData passenger = TestData.user(TestData.newPhone(), "Pavel");
        passenger.book(trip);

        Activity main = driver.openTab(phone, R.id.navigation_events);
        click(main, main.getString(R.string.trip_passenger_decline));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestData.withText(dialog.getWindow().getDecorView(), main.getString(android.R.string.ok)).get(0).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.event_booking_declined)));
        String events = passenger.call("GET", "/v1/users/" + passenger.id + "/events", null).toString();
        assertTrue(events, events.contains("REQUEST_DECLINED"));
    }

    /** E1: signed out, the feed asks to sign in and its button opens the sign-in. */
    @Test
    public void signedOutFeedAsksToSignIn() throws Exception {
        Activity main = AppHost.launch();
        for (int i = 0; i < 3 && !(main instanceof belvario.carpool.ride.share.ui.NavigationActivity); i++) {
            main = AppHost.launch();
        }
        main.findViewById(R.id.navigation_events).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(main).toString(),
                AppHost.visibleTexts(main).contains("Sign in to see notifications about your trips"));
        click(main, "Sign in");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(belvario.carpool.ride.share.ui.auth.AuthenticatorActivity.class.getName(), next.getComponent().getClassName());
    }

    /** E4: after an ended ride the driver's feed asks to review the passenger; her row opens her profile. */
    @Test
    public void reviewCardOfAnEndedRideOpensThePassengersProfile() throws Exception {
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, "Daria");
        TestData passenger = TestData.user(TestData.newPhone(), "Polina");
        passenger.book(driver.offerTrip(1, 2, -1, true));

        Activity main = driver.openTab(phone, R.id.navigation_events);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("How was the trip?") && texts.contains("Review the passenger"));
        View row = TestData.withText(main.getWindow().getDecorView(), "Polina").get(0);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppHost.idle();
        Activity profile = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals(belvario.carpool.ride.share.ui.profile.ProfileActivity.class, profile.getClass());
        assertTrue(AppHost.visibleTexts(profile).contains("Polina"));
    }

    /** E1: the requests seen in the feed are marked read on the server. */
    @Test
    public void cardsSeenInTheFeedAreMarkedRead() throws Exception {
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, "Egor");
        TestData.user(TestData.newPhone(), "Ivan").book(driver.offerTrip(1, 2, 2, false));
        TestData.user(TestData.newPhone(), "Inna").book(driver.offerTrip(2, 4, 3, false));
        String unread = "/v1/users/" + driver.id + "/events/unread/count";
        assertEquals(2, driver.call("GET", unread, null).getAsJsonObject("Result").get("Count").getAsInt());

        Activity main = driver.openTab(phone, R.id.navigation_events);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Ivan") && texts.contains("Inna"));
        assertEquals(0, driver.call("GET", unread, null).getAsJsonObject("Result").get("Count").getAsInt());
    }
}
