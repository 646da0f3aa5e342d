/*
 * Runs end-to-end tests of the events tab. Each test first seeds users, trips, bookings and
 * reviews over the REST API through TestData. It then signs the app in as one of those users with
 * TestData.openTab and reads or clicks what the feed shows. Outcomes are checked on screen, in the
 * intents recorded by the main activity's Robolectric shadow, and by calling the API again with a
 * user's token. Each test uses its own phone numbers, from TestData.newPhone or fixed values that
 * differ between tests, so tests share no users.
 */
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

    /**
     * Searches the whole window tree for views whose text equals the given string exactly,
     * including views that are not on screen. It requires exactly one match, so a label found on
     * two cards fails here; the failure message lists the visible texts. It then clicks the match
     * and idles so the click's effects have run.
     */
    private static void click(Activity main, String text) throws Exception {
        List<View> views = TestData.withText(main.getWindow().getDecorView(), text);
        assertEquals(text + " in " + AppHost.visibleTexts(main), 1, views.size());
        views.get(0).performClick();
        AppHost.idle();
    }

    /** A passenger's booking request shows in the driver's feed; Accept approves it. */
    @Test
    public void driverAcceptsABookingRequestFromTheFeed() throws Exception {
        // A trip from seed place 1 to place 4 in two days with auto confirmation off, so the
        // passenger's booking stays a pending request and shows in the driver's feed.
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, "Dmitry");
        long trip = driver.offerTrip(1, 4, 2, false);
        TestData passenger = TestData.user(TestData.newPhone(), "Petr");
        passenger.book(trip);

        // openTab signs the app in with the same phone, so the app's session and the driver's
        // TestData token belong to one account.
        Activity main = driver.openTab(phone, R.id.navigation_events);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("New booking request") && texts.contains("Petr"));

        click(main, main.getString(R.string.trip_passenger_accept));
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.event_booking_approved)));
        // Checked through the passenger's own token; the raw JSON text must contain
        // "Status":"APPROVED".
        String answer = passenger.call("GET", "/v1/trips/" + trip, null).toString();
        assertTrue(answer, answer.contains("\"Status\":\"APPROVED\""));
    }

    /** Decline asks first, then the request is declined on the server. */
    @Test
    public void driverDeclinesABookingRequest() throws Exception {
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, "Denis");
        long trip = driver.offerTrip(1, 2, 3, false);
        TestData passenger = TestData.user(TestData.newPhone(), "Pavel");
        passenger.book(trip);

        Activity main = driver.openTab(phone, R.id.navigation_events);
        // Decline opens a confirmation dialog first. Its OK is found by the platform's
        // android.R.string.ok label, not an app string.
        click(main, main.getString(R.string.trip_passenger_decline));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestData.withText(dialog.getWindow().getDecorView(), main.getString(android.R.string.ok)).get(0).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.event_booking_declined)));
        // The decline must reach the passenger as a REQUEST_DECLINED event, read from the
        // passenger's events endpoint.
        String events = passenger.call("GET", "/v1/users/" + passenger.id + "/events", null).toString();
        assertTrue(events, events.contains("REQUEST_DECLINED"));
    }

    /** Signed out, the feed asks to sign in and its button opens the sign-in. */
    @Test
    public void signedOutFeedAsksToSignIn() throws Exception {
        Activity main = AppHost.launch();
        // AppHost.launch may return another activity first; the app is launched up to three more
        // times until NavigationActivity is on top, and after that the test goes on with whatever
        // the last launch gave.
        for (int i = 0; i < 3 && !(main instanceof belvario.carpool.ride.share.ui.NavigationActivity); i++) {
            main = AppHost.launch();
        }
        // No sign-in happens in this test, so the events tab shows its signed-out prompt.
        main.findViewById(R.id.navigation_events).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(main).toString(),
                AppHost.visibleTexts(main).contains("Sign in to see notifications about your trips"));
        click(main, "Sign in");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(belvario.carpool.ride.share.ui.auth.AuthenticatorActivity.class.getName(), next.getComponent().getClassName());
    }

    /** After an ended ride the driver's feed asks to review the passenger; her row opens her profile. */
    @Test
    public void reviewCardOfAnEndedRideOpensThePassengersProfile() throws Exception {
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, "Daria");
        TestData passenger = TestData.user(TestData.newPhone(), "Polina");
        // A days value of -1 puts the trip one day in the past, and auto confirmation true means
        // the booking needs no approval, so the feed treats it as an ended ride with this
        // passenger.
        passenger.book(driver.offerTrip(1, 2, -1, true));

        Activity main = driver.openTab(phone, R.id.navigation_events);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("How was the trip?") && texts.contains("Review the passenger"));
        // clickRow climbs from the text to the row that is a direct child of the RecyclerView and
        // clicks it. AppHost.start then runs the started intent, so the opened screen's class and
        // texts can be checked.
        TestData.clickRow(main, "Polina");
        Activity profile = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals(belvario.carpool.ride.share.ui.profile.ProfileActivity.class, profile.getClass());
        assertTrue(AppHost.visibleTexts(profile).contains("Polina"));
    }

    /** A review I got shows in the feed; tapping it shows the review. */
    @Test
    public void receivedReviewOpensFromTheFeed() throws Exception {
        // The passenger reviews the driver with rating 5 and this text before the feed opens.
        Activity main = feedWithReview("+79995000061", "Gennady", "+79995000062", "Galina", 5, "Great driver");
        TestData.clickRow(main, "You got a review");
        // The review opens in a dialog, and exactly one view in it must show the review text.
        android.app.Dialog review = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(1, TestData.withText(review.getWindow().getDecorView(), "Great driver").size());
    }

    /** A review I got offers to review its author back; Leave a review asks about the ride with her. */
    @Test
    public void reviewingBackFromAReceivedReviewAsksAboutTheRideWithItsAuthor() throws Exception {
        Activity main = feedWithReview("+79995000063", "Grigory", "+79995000064", "Glafira", 4, "Fine ride");
        // The feed's leave-a-review button starts RideConfirmActivity. That screen at once shows a
        // dialog asking whether the user rode with the review's author.
        click(main, main.getString(R.string.event_give_feedback));
        Activity confirm = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals(belvario.carpool.ride.share.ui.review.RideConfirmActivity.class, confirm.getClass());
        android.app.Dialog question = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(1, TestData.withText(question.getWindow().getDecorView(), "Did you ride with Glafira?").size());
    }

    /** The requests seen in the feed are marked read on the server. */
    @Test
    public void cardsSeenInTheFeedAreMarkedRead() throws Exception {
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, "Egor");
        // Two passengers each book one of two trips with auto confirmation off, from place 1 to 2
        // and from 2 to 4, so the driver starts with exactly two unread events.
        TestData.user(TestData.newPhone(), "Ivan").book(driver.offerTrip(1, 2, 2, false));
        TestData.user(TestData.newPhone(), "Inna").book(driver.offerTrip(2, 4, 3, false));
        // The unread count is read from Result.Count of this endpoint with the driver's own token.
        String unread = "/v1/users/" + driver.id + "/events/unread/count";
        assertEquals(2, driver.call("GET", unread, null).getAsJsonObject("Result").get("Count").getAsInt());

        Activity main = driver.openTab(phone, R.id.navigation_events);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Ivan") && texts.contains("Inna"));
        // Opening the tab with no further clicks must bring the count from 2 to 0.
        assertEquals(0, driver.call("GET", unread, null).getAsJsonObject("Result").get("Count").getAsInt());
    }

    /** With the rate-the-app prompt above the feed, the request seen below it is still marked read. */
    @Test
    public void cardSeenBelowTheRatePromptIsMarkedRead() throws Exception {
        // Here the rate-the-app prompt sits above the booking card, and the card must still count
        // as seen.
        Activity main = feedAfterLaunches("+79995000035", "Rustam", "+79995000036", "Rimma");
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("Rimma")
                && AppHost.visibleTexts(main).contains(main.getString(R.string.event_app_like_yes)));
        TestData me = TestData.of("+79995000035");
        String unread = "/v1/users/" + me.id + "/events/unread/count";
        assertEquals(0, me.call("GET", unread, null).getAsJsonObject("Result").get("Count").getAsInt());
        // Its row is redrawn as read.
        assertEquals(R.drawable.bg_card_normal, shadowOf(TestData.row(main, "Rimma").getBackground()).getCreatedFromResId());
    }

    /** My approved and my declined requests show as cards, each opening its trip; Contact dials the driver. */
    @Test
    public void cardsOfMyRequestsOpenTheirTripsAndContactTheDriver() throws Exception {
        // Registers an activity for ACTION_DIAL with the tel scheme, so the dial intent the
        // Contact button starts has a handler on the Robolectric device.
        TestData.installHandler(Intent.ACTION_DIAL, "tel");
        String phone = "+79995000011";
        TestData me = TestData.user(phone, "Olga");
        TestData driver = TestData.user("+79995000012", "Oleg");
        // Two trips from place 1, to places 8 and 7, with auto confirmation off. Each booking's
        // request id from book goes into the driver's PUT, with confirm true for one trip and
        // false for the other.
        long approved = driver.offerTrip(1, 8, 2, false);
        long declined = driver.offerTrip(1, 7, 3, false);
        driver.call("PUT", "/v1/trips/" + approved + "/requests/" + me.book(approved), "{\"confirm\":true}");
        driver.call("PUT", "/v1/trips/" + declined + "/requests/" + me.book(declined), "{\"confirm\":false}");

        Activity main = me.openTab(phone, R.id.navigation_events);
        // Each pair is a card title and a place name that must show on the trip screen it opens;
        // the test expects Tula for place 8 and Yaroslavl for place 7.
        String[][] cards = {{"Request approved", "Tula"}, {"Request declined", "Yaroslavl"}};
        for (String[] card : cards) {
            TestData.clickRow(main, card[0]);
            // getNextStartedActivity consumes the intent it returns, so the second pass gets the
            // intent started by the second card's click.
            Activity trip = AppHost.start(shadowOf(main).getNextStartedActivity());
            assertEquals(belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity.class, trip.getClass());
            assertTrue(card[1] + " in " + AppHost.visibleTexts(trip), AppHost.visibleTexts(trip).contains(card[1]));
        }
        // click needs exactly one Contact button in the feed, so only one of the two cards may
        // show it.
        click(main, main.getString(R.string.contact_user_button));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The scheme-specific part of a tel: URI is the number without "tel:", and it must equal
        // the driver's phone.
        assertEquals("+79995000012", dial.getData().getSchemeSpecificPart());
    }

    /** Search other trips on a declined request's card opens the search tab; back leads to the feed again. */
    @Test
    public void backFromTheSearchOfADeclinedRequestReturnsToTheFeed() throws Exception {
        String phone = "+79995000091";
        TestData me = TestData.user(phone, "Nina");
        TestData driver = TestData.user("+79995000092", "Nikolay");
        long declined = driver.offerTrip(1, 7, 3, false);
        driver.call("PUT", "/v1/trips/" + declined + "/requests/" + me.book(declined), "{\"confirm\":false}");

        Activity main = me.openTab(phone, R.id.navigation_events);
        click(main, main.getString(R.string.event_search_other_trips));
        // The search item in the bottom navigation is selected once the search tab is shown.
        assertTrue(main.findViewById(R.id.navigation_search).isSelected());
        // The first back leaves the found trips, the second the search.
        main.onBackPressed();
        AppHost.idle();
        main.onBackPressed();
        AppHost.idle();
        // After the two backs the activity must still be running, with the events tab selected and
        // the declined card shown again.
        assertTrue(!main.isFinishing() && main.findViewById(R.id.navigation_events).isSelected());
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("Request declined"));
    }

    /** Accepting a passenger who pays online offers a bank card; "Add card" opens the server's card form. */
    @Test
    public void acceptingOnATripPaidOnlineOffersToBindACard() throws Exception {
        String phone = "+79995000021";
        TestData driver = TestData.user(phone, "Vera");
        // Leaves 48 hours from now. The extra text is spliced into the JSON after n_seats, turning
        // auto confirmation off and enabling card payment.
        long trip = driver.offerTripIn(1, 4, 48,
                "\"auto_confirmation\":false,\"payment_options\":{\"credit_card\":{\"enabled\":true}}");
        // The booking is posted directly instead of through book, because book sends an empty body
        // and this request must ask to pay by card.
        TestData.user("+79995000022", "Vlad").call("POST", "/v1/trips/" + trip + "/requests",
                "{\"payment_options\":{\"credit_card\":{\"enabled\":true}}}");

        Activity main = driver.openTab(phone, R.id.navigation_events);
        click(main, main.getString(R.string.trip_passenger_accept));
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Accepting opens a dialog that offers to add a bank card; its add button is clicked by
        // its label.
        TestData.withText(offer.getWindow().getDecorView(), main.getString(R.string.add_bank_card_too_dialog_ok)).get(0).performClick();
        AppHost.idle();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity.class.getName(), form.getComponent().getClassName());
        // After the click the driver's card binds list must mention "pending", compared without
        // regard to case.
        String binds = driver.call("GET", "/v1/payments/cards/binds", null).toString();
        assertTrue(binds, binds.toLowerCase().contains("pending"));
    }

    /** After a few launches the feed asks whether I like the app; yes, yes and OK open the store page. */
    @Test
    public void likingTheAppLeadsToTheStorePage() throws Exception {
        Activity main = feedAfterLaunches("+79995000031", "Rita", "+79995000032", "Roman");
        // Answers yes to liking the app and yes to the follow-up, then presses OK in the dialog
        // that follows.
        click(main, main.getString(R.string.event_app_like_yes));
        click(main, main.getString(R.string.yes));
        okInLastDialog(main);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent's URI must end with details?id= followed by the app's own package name.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + main.getPackageName()));
    }

    /** Not liking the app, then yes and OK, opens the feedback page. */
    @Test
    public void notLikingTheAppLeadsToTheFeedbackPage() throws Exception {
        Activity main = feedAfterLaunches("+79995000033", "Raisa", "+79995000034", "Ruslan");
        // Answering no swaps the prompt for a feedback message; its yes and the OK then start the
        // in-app feedback page.
        click(main, main.getString(R.string.event_app_like_no));
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.event_app_feedback_message)));
        click(main, main.getString(R.string.yes));
        okInLastDialog(main);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(belvario.carpool.ride.share.ui.settings.FeedbackWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page must receive the app's feedback link in its extra_url string extra.
        assertEquals(main.getString(R.string.app_feedback_link), page.getStringExtra("extra_url"));
    }

    /** The events tab of a driver with a booked trip, after the launches that lead to the rate-the-app prompt. */
    private static Activity feedAfterLaunches(String phone, String name, String passengerPhone, String passengerName)
            throws Exception {
        // A handler for https VIEW intents lets the store page intent resolve on the Robolectric
        // device.
        TestData.installHandler(Intent.ACTION_VIEW, "https");
        TestData me = TestData.user(phone, name);
        TestData.user(passengerPhone, passengerName).book(me.offerTrip(1, 2, 2, false));
        // With openTab's own launch, the app is launched at least three times before the feed is
        // read, which brings up the rate-the-app prompt.
        AppHost.launch();
        AppHost.launch();
        return me.openTab(phone, R.id.navigation_events);
    }

    /** The events tab of a driver whose passenger, after a ride in the past, reviewed him. */
    private static Activity feedWithReview(String phone, String name, String passengerPhone, String passengerName,
            int rating, String review) throws Exception {
        TestData driver = TestData.user(phone, name);
        TestData passenger = TestData.user(passengerPhone, passengerName);
        // The trip lies one day in the past and auto confirmation is on, so the booking makes a
        // finished ride. The passenger then posts the rating and text to the driver's review
        // endpoint.
        passenger.book(driver.offerTrip(1, 2, -1, true));
        passenger.call("POST", "/v1/users/" + driver.id + "/review", "{\"rating\":" + rating + ",\"review\":\"" + review + "\"}");
        return driver.openTab(phone, R.id.navigation_events);
    }

    /**
     * Clicks the first view labelled with the platform's OK in the latest dialog; get(0) throws
     * IndexOutOfBoundsException if no such view exists.
     */
    private static void okInLastDialog(Activity main) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestData.withText(dialog.getWindow().getDecorView(), main.getString(android.R.string.ok)).get(0).performClick();
        AppHost.idle();
    }

    /** A trip with a passenger starting within a day is reminded in the driver's feed; Share with friends shares it. */
    @Test
    public void reminderOfATripSoonSharesIt() throws Exception {
        String phone = "+79995000041";
        TestData driver = TestData.user(phone, "Sofia");
        // Leaves three hours from now, within a day, with auto confirmation on so the passenger's
        // booking needs no approval before the reminder shows.
        long trip = driver.offerTripIn(1, 8, 3, "\"auto_confirmation\":true");
        TestData.user("+79995000042", "Stas").book(trip);

        Activity main = driver.openTab(phone, R.id.navigation_events);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("Your trip starts soon"));
        click(main, main.getString(R.string.event_share_with_friends));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT. Its EXTRA_TEXT must name the route
        // and end with the trip's /trip/ path and id.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Moscow - Tula") && text.endsWith("/trip/" + trip));
    }
}
