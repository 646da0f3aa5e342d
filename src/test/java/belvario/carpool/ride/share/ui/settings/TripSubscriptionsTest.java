/*
 * Robolectric test of the route subscriptions screen reached from settings. It signs up a user,
 * creates two subscriptions through the HTTP API, opens the list, and removes the first row twice:
 * once declining the confirmation dialog and once accepting it. call() sends requests
 * authenticated as PHONE, and removeFirstRow() drives the remove button and its dialog.
 * SignIn.asNewUser(PHONE) has to run before the subscriptions are posted, so the screen lists the
 * subscriptions of the user that call() signs in as.
 */
package belvario.carpool.ride.share.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsActivity;

@RunWith(RobolectricTestRunner.class)
public class TripSubscriptionsTest {

    /**
     * The same phone is used for the UI sign-in and for every API call. If they differed, the
     * screen would list another user's subscriptions.
     */
    private static final String PHONE = "+79160001301";

    /** Calls the API as the signed-in user (what the search screen's subscribe dialog does). */
    static String call(String method, String path, String body) throws Exception {
        // baseUrl and path are joined with nothing in between, so callers pass paths without a
        // leading slash, e.g. "v1/trips/search/subscriptions".
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // A bearer token for PHONE is fetched again on each call rather than kept in a field.
        c.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(PHONE));
        // A null body (the GET calls) opens no output stream and sends no Content-Type.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The body stream is closed before getResponseCode(), which is what actually sends the
            // request and reads the status.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test here, before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // The whole response comes back as one UTF-8 string, so callers check it with
            // contains() rather than parsing JSON.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Assumes the list has at least one laid-out row, and that its first row is the Moscow to Tver
     * subscription. Otherwise getChildAt(0) is null or the message assertion fails.
     */
    private static void removeFirstRow(Activity screen, boolean confirm) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // getChildAt(0) is the first attached child view of the RecyclerView, the top row as laid
        // out.
        list.getChildAt(0).findViewById(R.id.subscription_remove).performClick();
        AppHost.idle();
        // Takes the most recently shown dialog and assumes it is a support AlertDialog; a
        // different dialog type fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.trip_subscription_remove_confirmation_message, "Moscow", "Tver"),
                message.getText().toString());
        // confirm true presses the positive button and false presses the negative one.
        dialog.getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
    }

    @Test
    public void listsSubscriptionsAndRemovesOneAfterConfirming() throws Exception {
        SignIn.asNewUser(PHONE);
        // Two subscriptions, location ids 1 to 2 and 4 to 5. The assertion below expects them
        // shown as Moscow, Tver, Saint Petersburg and Vladimir.
        call("POST", "v1/trips/search/subscriptions", "{\"from_location_id\":1,\"to_location_id\":2}");
        call("POST", "v1/trips/search/subscriptions", "{\"from_location_id\":4,\"to_location_id\":5}");

        Activity settings = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.settings_route_subscriptions).performClick();
        AppHost.idle();
        Activity screen = SettingsTest.opened(settings, TripSubscriptionsActivity.class);
        List<String> texts = AppHost.visibleTexts(screen);
        // The visible texts are passed as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Moscow", "Tver", "Saint Petersburg", "Vladimir")));

        // cancelling the question keeps the subscription
        removeFirstRow(screen, false);
        // The "ID" key in the server's answer shows that at least one subscription is still stored
        // after declining.
        assertTrue(call("GET", "v1/trips/search/subscriptions", null).contains("\"ID\""));
        assertTrue(AppHost.visibleTexts(screen).contains("Tver"));

        removeFirstRow(screen, true);
        texts = AppHost.visibleTexts(screen);
        // Tver is gone but Vladimir stays, so only the first row was removed.
        assertFalse(texts.toString(), texts.contains("Tver"));
        assertTrue(texts.toString(), texts.contains("Vladimir"));
        String left = call("GET", "v1/trips/search/subscriptions", null);
        assertFalse(left, left.contains("Tver"));
    }
}
