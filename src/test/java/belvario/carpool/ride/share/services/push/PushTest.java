/*
 * Covers the push path with no screen open. A messaging intent is fed straight to
 * PushMessagingService, the looper is drained, and the notification the NotificationManager shadow
 * then holds is inspected. The tests also check what the stub server recorded for statistics,
 * callback URLs and push-token owners. Several tests first sign a user in and build server-side
 * state through TestData, so the push carries a real event as the server lists it. Taps and action
 * buttons are replayed by starting the intent saved in the notification's PendingIntent. The last
 * test checks only a Parcel round trip of NotificationViewModel.
 */
package belvario.carpool.ride.share.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.services.push.notification.NotificationAction;
import belvario.carpool.ride.share.services.push.notification.NotificationViewModel;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.events.EventsFragment;
import belvario.carpool.ride.share.ui.events.TestData;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;

/** Register for push, receive and open a push, and the background statistics job. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * String.format fills the id (%d) and the type (%s). For example, eventPush(9101,
     * "TRIP_REMIND", ...) carries a TRIP_REMIND event with id 9101 whose payload names trip 101.
     */
    private static final String EVENT = "{\"Id\":%d,\"Type\":\"%s\",\"Title\":\"Trip soon\",\"Text\":\"Moscow\","
            + "\"Time\":\"2026-12-16T05:00:00Z\",\"Payload\":{\"TripId\":101}}";

    /** Pushes reach the app's process in the background: the application runs, no screen is open. */
    @Before
    public void serverUp() throws Exception {
        // AppHost keeps the server in a static field, so it is started once and reused by later
        // calls.
        AppHost.server();
    }

    /**
     * Forces the messaging action, starts the service, then sleeps and idles four times so work
     * posted back to the main thread finishes. Returns the first notification the shadow
     * NotificationManager holds, or null when none was posted.
     */
    private static Notification receive(Intent message) throws Exception {
        message.setAction("com.google.firebase.MESSAGING_EVENT");
        Robolectric.buildService(PushMessagingService.class, message).create().startCommand(0, 1);
        for (int i = 0; i < 4; i++) {
            Thread.sleep(50);
            AppHost.idle();
        }
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static Intent eventPush(long id, String type, String title, String text) {
        return push(title, text, String.format(EVENT, id, type));
    }

    /** A push with that title and text, carrying the event data. */
    private static Intent push(String title, String text, String data) {
        Intent message = new Intent();
        message.putExtra("title", title);
        message.putExtra("message_text", text);
        message.putExtra("data", data);
        return message;
    }

    /** The user's last event of that type as the server lists it, the data its push carries. */
    private static String serverEvent(TestData user, String type) throws Exception {
        // Walks the whole Events array and keeps the last element whose Type matches, as JSON
        // text, or null when there is none.
        String event = null;
        for (JsonElement e : user.call("GET", "/v1/users/" + user.id + "/events", null)
                .getAsJsonObject("Result").getAsJsonArray("Events")) {
            event = type.equals(e.getAsJsonObject().get("Type").getAsString()) ? e.toString() : event;
        }
        return event;
    }

    @Test
    public void tokenRefreshSubscribesTheDeviceForPush() throws Exception {
        Robolectric.buildService(InstanceIdService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        // Polls up to 40 idle rounds until the server lists owner 0 for this device's token. A
        // token that is never sent fails the assertion below rather than hanging.
        for (int i = 0; i < 40 && !Long.valueOf(0).equals(AppHost.server().pushTokenOwner(token)); i++) {
            AppHost.idle();
        }
        assertEquals(Long.valueOf(0), AppHost.server().pushTokenOwner(token));
    }

    @Test
    public void signInRegistersTheDeviceForTheUser() throws Exception {
        long userId = SignIn.asNewUser("+79161301301");
        String token = FirebaseInstanceId.getInstance().getToken();
        // Same polling as above, but after the full SMS sign-in the expected owner is the id that
        // asNewUser read from the app's account.
        for (int i = 0; i < 40 && !Long.valueOf(userId).equals(AppHost.server().pushTokenOwner(token)); i++) {
            AppHost.idle();
        }
        assertEquals(Long.valueOf(userId), AppHost.server().pushTokenOwner(token));
    }

    @Test
    public void eventPushIsShownReportedAndOpensTheEventsTabOnItsEvent() throws Exception {
        // The server's record may already hold entries, so the count is taken first and only
        // growth past it is checked.
        int before = AppHost.server().statistics("/v2/statistics").size();
        Notification shown = receive(eventPush(9101, "TRIP_REMIND", "Trip soon", "Your trip starts tomorrow"));
        assertNotNull(shown);
        assertEquals("Trip soon", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Your trip starts tomorrow", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The "received" statistic went through the scheduled stat_job to the server.
        List<String> stats = AppHost.server().statistics("/v2/statistics");
        assertTrue(stats.toString(), stats.size() > before);
        assertTrue(stats.toString(), stats.get(stats.size() - 1).contains("\"received\"")
                && stats.get(stats.size() - 1).contains("TRIP_REMIND"));
        // Remote config's experiment id ("experiment_id_Android") rides on every statistic.
        assertTrue(stats.toString(), stats.get(stats.size() - 1).contains("\"experiment_id\""));

        // A tap opens the main screen on the events tab, carrying the event.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NavigationActivity.class.getName(), tap.getComponent().getClassName());
        Activity main = AppHost.start(tap);
        Fragment tab = null;
        // The main screen may attach its first fragment to screen_container only after a few
        // looper rounds, so up to ten idle rounds are tried. The visible texts become the failure
        // message if no fragment arrives.
        for (int i = 0; i < 10 && tab == null; i++) {
            AppHost.idle();
            tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.screen_container);
        }
        assertNotNull(AppHost.visibleTexts(main).toString(), tab);
        assertEquals(EventsFragment.class, tab.getClass());
        assertTrue(tab.getArguments().containsKey("event_extra"));
    }

    /** The "received" statistic carries the event type and the push's promo type each under its own key. */
    @Test
    public void receivedStatisticKeepsEventTypeAndPromoTypeApart() throws Exception {
        Intent promo = eventPush(9106, "TRIP_REMIND", "Trip soon", "Your trip starts tomorrow");
        promo.putExtra("promo_type", "weekend");
        assertNotNull(receive(promo));
        List<String> stats = AppHost.server().statistics("/v2/statistics");
        String last = stats.get(stats.size() - 1);
        assertTrue(last, last.contains("\"type\":\"TRIP_REMIND\"") && last.contains("\"promo_type\":\"weekend\""));
    }

    /** A push about a trip (here a declined request) opens, through the events tab, that trip. */
    @Test
    public void tripPushOpensThatTrip() throws Exception {
        Notification shown = receive(eventPush(9104, "REQUEST_DECLINED", "Request declined", "No seats left"));
        // The tap opens the main screen, which starts the trip screen in turn. AppHost.follow
        // starts each next activity, up to ten, and returns the last one.
        Activity trip = AppHost.follow(AppHost.start(shadowOf(shown.contentIntent).getSavedIntent()));
        assertEquals(TripInfoActivity.class, trip.getClass());
        assertTrue(AppHost.visibleTexts(trip).toString(), AppHost.visibleTexts(trip).contains("Luggage in the trunk is fine."));
    }

    /** The Accept button of a booking request's push approves the request on the server. */
    @Test
    public void acceptButtonOfABookingRequestPushApprovesIt() throws Exception {
        // The driver signs in on this device, so the push is shown to the app's own user. The
        // passenger is made through TestData, not through the app, and books the trip to create
        // the driver's NEW_REQUEST event.
        SignIn.asNewUser("+79997000001");
        TestData driver = TestData.of("+79997000001");
        long trip = driver.offerTrip(1, 4, 2, false);
        TestData passenger = TestData.user("+79997000002", "Pavel");
        passenger.book(trip);
        // The push carries the driver's new event as the server lists it.
        Notification shown = receive(push("New booking request", "Pavel", serverEvent(driver, "NEW_REQUEST")));
        assertEquals(2, shown.actions.length);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.trip_passenger_accept), shown.actions[0].title.toString());

        // Pressing Accept is replayed by starting the intent that the button's PendingIntent
        // saved. The approval reaches the server asynchronously, so the trip is re-read from the
        // passenger's side up to ten times until its JSON shows APPROVED.
        AppHost.start(shadowOf(shown.actions[0].actionIntent).getSavedIntent());
        String answer = passenger.call("GET", "/v1/trips/" + trip, null).toString();
        for (int i = 0; i < 10 && !answer.contains("\"Status\":\"APPROVED\""); i++) {
            AppHost.idle();
            answer = passenger.call("GET", "/v1/trips/" + trip, null).toString();
        }
        assertTrue(answer, answer.contains("\"Status\":\"APPROVED\""));
    }

    /** The push of a review I got opens, through the events tab, the question about the ride with its author. */
    @Test
    public void gotReviewPushAsksAboutTheRideWithItsAuthor() throws Exception {
        SignIn.asNewUser("+79997000003");
        TestData driver = TestData.of("+79997000003");
        TestData passenger = TestData.user("+79997000004", "Glafira");
        passenger.book(driver.offerTrip(1, 2, -1, true));
        // Booking and then reviewing the driver gives the driver a GOT_REVIEW event written by the
        // passenger, which becomes the push's data.
        passenger.call("POST", "/v1/users/" + driver.id + "/review", "{\"rating\":4,\"review\":\"Fine ride\"}");
        Notification shown = receive(push("You got a review", "Fine ride", serverEvent(driver, "GOT_REVIEW")));

        Activity confirm = AppHost.follow(AppHost.start(shadowOf(shown.contentIntent).getSavedIntent()));
        assertEquals(belvario.carpool.ride.share.ui.review.RideConfirmActivity.class, confirm.getClass());
        // The question shows as a dialog over RideConfirmActivity. Exactly one view in the latest
        // dialog must hold it with the passenger's name.
        android.app.Dialog question = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(1, TestData.withText(question.getWindow().getDecorView(), "Did you ride with Glafira?").size());
    }

    /** The server's record of GETs on a push's callback URLs of that kind ("ack" or "open"). */
    private static String callbacks(String kind, String id) throws Exception {
        // Polls the record for that kind's path up to 20 idle rounds until it contains the quoted
        // id. It returns the text either way, so the caller's assertion message shows what was
        // recorded.
        String hits = AppHost.server().statistics("/v1/push/" + kind).toString();
        for (int i = 0; i < 20 && !hits.contains("\"" + id + "\""); i++) {
            AppHost.idle();
            hits = AppHost.server().statistics("/v1/push/" + kind).toString();
        }
        return hits;
    }

    /** A silent push calls its callback URL and shows nothing; a push's hub ack URL is called by the ack job. */
    @Test
    public void silentPushAndHubAckCallTheirCallbackUrls() throws Exception {
        // A data-only push carrying just a callback URL: it has no title or text, so no
        // notification is expected, yet the open callback with id s-1 must reach the server.
        Intent silent = new Intent();
        silent.putExtra("data", "{\"CallbackUrl\":\"http://127.0.0.1:8089/v1/push/open/s-1\"}");
        assertEquals(null, receive(silent));
        String opened = callbacks("open", "s-1");
        assertTrue(opened, opened.contains("\"s-1\""));

        Intent hub = eventPush(9105, "TRIP_REMIND", "Trip soon", "Your trip starts tomorrow");
        // hub_link gives the push an ack URL and an open URL. Only ack is awaited, since the push
        // is received but never tapped.
        hub.putExtra("hub_link", "{\"ack\":\"http://127.0.0.1:8089/v1/push/ack/h-1\",\"open\":\"http://127.0.0.1:8089/v1/push/open/h-1\"}");
        assertNotNull(receive(hub));
        String acked = callbacks("ack", "h-1");
        assertTrue(acked, acked.contains("\"h-1\""));
    }

    @Test
    public void plainNotificationIsShownAndOpensTheMainScreen() throws Exception {
        // Uses the gcm.notification extras of a notification message instead of the app's data
        // extras.
        Intent message = new Intent();
        message.putExtra("gcm.notification.title", "Fare news");
        message.putExtra("gcm.notification.body", "Prices are lower this week");
        Notification shown = receive(message);
        assertNotNull(shown);
        assertEquals("Prices are lower this week", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushesWithNothingToShowPostNoNotification() throws Exception {
        Intent noText = eventPush(9102, "TRIP_REMIND", "Trip soon", "");
        // The message_text extra is removed entirely, not merely left empty.
        noText.removeExtra("message_text");
        assertEquals(null, receive(noText));
        // An event type the app doesn't know is fetched from the server, which refuses a signed-out device.
        assertEquals(null, receive(eventPush(9103, "SOMETHING_NEW", "News", "Something new")));
        Intent titleOnly = new Intent();
        titleOnly.putExtra("gcm.notification.title", "Only a title");
        assertEquals(null, receive(titleOnly));
    }

    /** A notification with an action button goes through a Parcel, as it does in an Intent or saved state. */
    @Test
    public void notificationWithActionsGoesThroughAParcel() {
        // Wraps the model in a Bundle, then writes and rewinds a Parcel. The bundle is read back
        // with the model's class loader so the Parcelable can be recreated. The assertion then
        // relies on NotificationViewModel's equals covering its actions.
        NotificationViewModel model = NotificationViewModel.builder().setTitle("New booking request")
                .setActions(Collections.singletonList(NotificationAction.create(EventPushAction.ACCEPT, "Accept", 0)))
                .build();
        Bundle state = new Bundle();
        state.putParcelable("notification", model);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(NotificationViewModel.class.getClassLoader());
        assertEquals(model, restored.getParcelable("notification"));
        parcel.recycle();
    }
}
