/*
 * Runs the trip search screen under Robolectric against the AppHost test server. A route with no
 * trips is subscribed to as soon as it is searched, and the results screen's unsubscribe and
 * subscribe buttons remove and re-add that subscription. Subscribing again while the e-mail is
 * unconfirmed opens a dialog that checks the e-mail and saves it. Subscription counts are read
 * from the server's subscriptions route through the helper at the bottom, so each step is checked
 * against stored state as well as the screen.
 */
package belvario.carpool.ride.share.ui.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.search.SearchHost;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    @Test
    public void anEmptyRouteIsWatchedAndTheUserCanStopAndRestartItGivingAnEmail() throws Exception {
        // The app and the token both sign in with the same phone number, so the token's server
        // calls see the subscriptions the app makes for that user.
        Activity main = SearchHost.mainSignedIn("+79992000001");
        String token = AppHost.server().signInAs("+79992000001");
        // An e-mail not yet confirmed, given through the server's profile route.
        long id = SearchHost.call(token, "GET", "/v1/users/0/profile", null).getAsJsonObject("Profile").get("Id").getAsLong();
        SearchHost.call(token, "POST", "/v1/users/" + id + "/profile", "{\"email\":\"old2000001@example.org\"}");
        SearchHost.pick(main, R.id.from, "Tul", "Tula");
        SearchHost.pick(main, R.id.to, "Vla", "Vladimir");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();
        // No trips yet: the route is subscribed to at once.
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.empty_search)));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.empty_search_already_subscribed)));
        // Exactly one subscription exists straight after the empty search, before any button has
        // been pressed.
        assertEquals(1, subscriptions(token));

        View results = SearchHost.screen(main, TripsFragment.class);
        results.findViewById(R.id.un_subscribe_btn).performClick();
        AppHost.idle();
        // Unsubscribing must both delete the subscription on the server and remove the "already
        // subscribed" notice from the screen.
        assertEquals(0, subscriptions(token));
        assertFalse(AppHost.visibleTexts(main).contains(main.getString(R.string.empty_search_already_subscribed)));

        results.findViewById(R.id.subscribe_btn).performClick();
        AppHost.idle();
        assertEquals(1, subscriptions(token));
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.empty_search_already_subscribed)));

        // The e-mail is not confirmed: the subscribe dialog asks for it, shows the one given and refuses an empty one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The count is already 1 before this dialog is answered, so the e-mail prompt comes after
        // the subscription is made, not before it; getLatestDialog picks the dialog opened by the
        // tap above.
        assertTrue(dialog.isShowing());
        EditText email = (EditText) dialog.findViewById(R.id.email_text);
        assertEquals("old2000001@example.org", email.getText().toString());
        email.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // An empty field keeps the dialog open and sets the required-text error on the
        // TextInputLayout instead of closing the dialog.
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.email_required_text),
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.email_text_layout)).getError()));
        email.setText("rider2000001@example.org");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // A valid address closes the dialog, replaces the profile e-mail on the server, and leaves
        // one subscription, so confirming does not add a second one.
        assertFalse(dialog.isShowing());
        assertEquals("rider2000001@example.org", SearchHost.call(token, "GET", "/v1/users/0/profile", null)
                .getAsJsonObject("Profile").get("Email").getAsString());
        assertEquals(1, subscriptions(token));
    }

    /**
     * Counts the entries of the Subscriptions array in the server's answer; if that key is
     * missing, Gson's getAsJsonArray returns null and size() throws.
     */
    private static int subscriptions(String token) throws Exception {
        return SearchHost.call(token, "GET", "/v1/trips/search/subscriptions", null).getAsJsonArray("Subscriptions").size();
    }
}
