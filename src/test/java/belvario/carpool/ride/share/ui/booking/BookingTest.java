/*
 * Exercises the booking screen against the server. It covers a cash booking from the trip screen
 * and withdrawing it, promo code errors, card payment through the payment page, backing out of
 * that page, and a promo code dropped on switching to cash. cardTrip creates a card-paying trip as
 * a driver. bookByCard signs a passenger up, binds a card through the server routes and presses
 * Book with card chosen. send and get call the server as a given phone for setup and checks, and
 * find looks up shown text in a view tree. BankCardTest uses get as well.
 */
package belvario.carpool.ride.share.ui.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStreamReader;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.bankcard.BankCardTest;
import belvario.carpool.ride.share.ui.bankcard.BookingPaymentActivity;
import belvario.carpool.ride.share.ui.events.TestData;

/** Booking seats from the trip screen, cash or card, and the promo code rules. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Test
    public void bookingWithCashFromTheTripScreenSendsARequest() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79990000003");
        Activity trip = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TripInfoActivity.class)
                .putExtras(Screens.tripInfoScreen(105, 8, 1).getArguments()));
        find(trip.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();
        // Book first opens a warning screen. Its result is handed back to the trip screen by hand,
        // with no data intent, before the booking screen follows.
        Activity warning = AppHost.follow(trip);
        Intent warningIntent = warning.getIntent();
        find(warning.getWindow().getDecorView(), "Continue").performClick();
        shadowOf(trip).receiveResult(warningIntent, shadowOf(warning).getResultCode(), null);
        AppHost.idle();
        Activity booking = AppHost.follow(trip);
        assertEquals(BookingActivity.class, booking.getClass());
        // The booking screen shows the price as RUB500.
        assertTrue(AppHost.visibleTexts(booking).toString(), AppHost.visibleTexts(booking).contains("RUB500"));

        booking.findViewById(R.id.payment_type_cash).performClick();
        find(booking.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();

        assertTrue(booking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(booking).getResultCode());
        // The trip as the passenger sees it now lists the request as PENDING.
        String asPassenger = get("v1/trips/105", "+79990000003");
        assertTrue(asPassenger, asPassenger.contains("\"Status\":\"PENDING\""));

        // Back on the trip screen: the request waits for the driver, who has two days to answer.
        shadowOf(trip).receiveResult(booking.getIntent(), shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());
        AppHost.idle();
        List<String> texts = AppHost.visibleTexts(trip);
        // The seats-left text is built from the server's SeatsAvailable value, so the check holds
        // whatever the count is; for example, 3 gives "3 seats left".
        String seatsLeft = asPassenger.replaceAll("(?s).*\"SeatsAvailable\":(\\d+).*", "$1") + " seats left";
        // The apostrophe is U+2019, a right single quote, to match the screen's text.
        assertTrue(texts.toString(), texts.contains("Waiting for the driver\u2019s answer, a day or more left")
                && texts.contains(seatsLeft));

        // The passenger changes his mind: Cancel booking, a reason, and the request is withdrawn.
        find(trip.getWindow().getDecorView(), "Cancel booking").performClick();
        AppHost.idle();
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // TripInfoTest.clickable gives the clickable view for the reason's label. The confirm
        // button then sends the cancellation.
        belvario.carpool.ride.share.ui.tripinfo.TripInfoTest.clickable(find(reasons.getWindow().getDecorView(), "Found another trip")).performClick();
        reasons.findViewById(R.id.button_confirm).performClick();
        AppHost.idle();
        asPassenger = get("v1/trips/105", "+79990000003");
        // The withdrawn request now shows as REMOVED.
        assertTrue(asPassenger, asPassenger.contains("\"Status\":\"REMOVED\""));
    }

    @Test
    public void promoCodeMustBeGivenAndKnown() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79990000003");
        // createArguments builds the extras, so the screen opens directly with no trip screen
        // before it.
        Activity booking = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class)
                .putExtras(BookingActivity.createArguments(104, 1, 7, 1)));
        TextInputLayout layout = (TextInputLayout) booking.findViewById(R.id.promo_code_edit_layout);

        booking.findViewById(R.id.promo_code_apply_button).performClick();
        AppHost.idle();
        // String.valueOf turns the CharSequence error, or null, into text for the comparison.
        assertEquals("Enter a promo code", String.valueOf(layout.getError()));

        ((EditText) booking.findViewById(R.id.promo_code_edit_text)).setText("NOSUCHCODE");
        booking.findViewById(R.id.promo_code_apply_button).performClick();
        AppHost.idle();
        // An unknown code sets a different error on the same layout.
        assertEquals("This promo code cannot be applied", String.valueOf(layout.getError()));
    }

    @Test
    public void cardPaymentGoesThroughThePaymentPage() throws Exception {
        // The driver and the passenger use different phones, so another user books the trip.
        long tripId = cardTrip("+79993000009");
        Activity booking = bookByCard("+79993000008", tripId);
        // The payment page was started for a result, so it is read from the for-result queue.
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(booking).getNextStartedActivityForResult();
        Activity web = AppHost.start(pay.intent);
        android.webkit.WebView page = web.findViewById(R.id.web_view);
        // The page is filled in as a browser would fill it. The address it leads to is reported to
        // the WebView client, which finishes the page.
        String landed = BankCardTest.sendForm(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageStarted(page, landed, null);
        AppHost.idle();
        assertTrue(web.isFinishing());

        // The page's result is handed to the booking screen, which then finishes with RESULT_OK.
        shadowOf(booking).receiveResult(pay.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        AppHost.idle();
        assertTrue(booking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(booking).getResultCode());
        String asPassenger = get("v1/trips/" + tripId, "+79993000008");
        // After payment, the request's payment status reads PROCESSING.
        assertTrue(asPassenger, asPassenger.contains("\"PaymentStatus\":\"PROCESSING\""));
    }

    /** A harmless mistake: Back on the payment page, unpaid. The page closes as cancelled, the
     *  booking screen stays open and the booking stays unpaid (no RESULT_OK, no message). */
    @Test
    public void backOnThePaymentPageLeavesTheBookingUnpaid() throws Exception {
        long tripId = cardTrip("+79993000101");
        Activity booking = bookByCard("+79993000100", tripId);
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(booking).getNextStartedActivityForResult();
        Activity web = AppHost.start(pay.intent);
        // Back is sent as a key-down and key-up pair, the way a hardware key press arrives.
        web.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        AppHost.idle();
        assertTrue(web.isFinishing());
        // Back closes the payment page as cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());

        shadowOf(booking).receiveResult(pay.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        AppHost.idle();
        assertTrue(!booking.isFinishing() && find(booking.getWindow().getDecorView(), "Book") != null);
        String asPassenger = get("v1/trips/" + tripId, "+79993000100");
        // The unpaid request keeps its PENDING payment status.
        assertTrue(asPassenger, asPassenger.contains("\"PaymentStatus\":\"PENDING\""));
    }

    /**
     * With no card bound, Card says a card is needed and its OK opens the card page; then with
     * ROAD100 applied, Cash asks first (Cancel keeps the code) and Confirm books as cash at the full
     * price, which the driver sees as a cash booking.
     */
    @Test
    public void cashAfterAPromoCodeBooksAtTheFullPrice() throws Exception {
        long tripId = cardTrip("+79993000111");
        AppHost.launch();
        SignIn.asNewUser("+79993000110");
        Activity booking = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class)
                .putExtras(BookingActivity.createArguments(tripId, 8, 1, 1)));
        while (shadowOf(booking).getNextStartedActivity() != null) {
            // what the sign-in left behind
        }
        // With no card bound, pressing Card opens a dialog instead of choosing card payment.
        booking.findViewById(R.id.payment_type_card).performClick();
        AppHost.idle();
        View noCard = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(TestData.withText(noCard, "To pay by card, add a bank card first.").isEmpty());
        TestData.withText(noCard, "Add card").get(0).performClick();
        AppHost.idle();
        // The dialog's Add card button starts the bind page.
        assertEquals(BankCardBindActivity.class.getName(), shadowOf(booking).getNextStartedActivity().getComponent().getClassName());

        ((EditText) booking.findViewById(R.id.promo_code_edit_text)).setText("ROAD100");
        booking.findViewById(R.id.promo_code_apply_button).performClick();
        AppHost.idle();
        // ROAD100 lowers the shown price from RUB500 to RUB400.
        assertTrue(AppHost.visibleTexts(booking).toString(), AppHost.visibleTexts(booking).contains("RUB400"));
        // The loop presses Cash twice. Cancel on the first dialog keeps the code; the positive
        // button on the second drops the code and chooses cash.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            booking.findViewById(R.id.payment_type_cash).performClick();
            AppHost.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            AppHost.idle();
        }
        // With the code dropped, the discounted price is no longer shown.
        assertFalse(AppHost.visibleTexts(booking).toString(), AppHost.visibleTexts(booking).contains("RUB400"));
        find(booking.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();
        assertTrue(booking.isFinishing());
        // The driver reads the trip; its first request carries the price and payment options as
        // booked.
        JsonObject request = JsonParser.parseString(get("v1/trips/" + tripId, "+79993000111")).getAsJsonObject()
                .getAsJsonObject("Result").getAsJsonArray("Requests").get(0).getAsJsonObject();
        // The booking is at the full 500, not 400, and card payment is off.
        assertEquals(request.toString(), 500, request.getAsJsonObject("Price").get("Value").getAsInt());
        assertFalse(request.toString(), request.getAsJsonObject("PaymentOptions").getAsJsonObject("CreditCard").get("Enabled").getAsBoolean());
    }

    /** A trip whose driver takes cards. */
    private static long cardTrip(String driverPhone) throws Exception {
        // Creates a trip as the driver through the v2 route, from location 8 to location 1, priced
        // at 500, with card payment enabled.
        String trip = send("POST", "v2/trips", driverPhone, "{\"locations\":[{\"id\":8},{\"id\":1}],\"price\":500,"
                + "\"payment_options\":{\"credit_card\":{\"enabled\":true}}}");
        // The greedy leading .* means the last TripId in the raw JSON is the one taken.
        return Long.parseLong(trip.replaceAll("(?s).*\"TripId\":(\\d+).*", "$1"));
    }

    /** A new user with a card bound before books the trip by card: Book opens the payment page. */
    private static Activity bookByCard(String phone, long tripId) throws Exception {
        AppHost.launch();
        SignIn.asNewUser(phone);
        // a card bound before, on the binding page (the server's own routes)
        String bind = send("POST", "v1/payments/cards/bind", phone, "{}");
        // The bind page address is cut from the answer's Url field, and the page is filled in with
        // the default card.
        BankCardTest.sendForm(bind.replaceAll("(?s).*\"Url\":\"([^\"]+)\".*", "$1"));
        Activity booking = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class)
                .putExtras(BookingActivity.createArguments(tripId, 8, 1, 1)));

        // Drains the for-result queue, so the payment intent peeked below comes from the Book
        // press.
        while (shadowOf(booking).getNextStartedActivityForResult() != null) {
            // what the sign-in left behind
        }
        AppHost.idle();
        booking.findViewById(R.id.payment_type_card).performClick();
        AppHost.idle();
        // The activated state marks card as the chosen payment type.
        assertTrue(booking.findViewById(R.id.payment_type_card).isActivated());
        find(booking.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();
        // peek leaves the intent in the queue, so callers can still take it with
        // getNextStartedActivityForResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(booking).peekNextStartedActivityForResult();
        // The failure message gathers the screen texts, the finishing state and the trip as the
        // server sees it.
        assertTrue(AppHost.visibleTexts(booking) + " " + booking.isFinishing() + " " + get("v1/trips/" + tripId, phone), pay != null);
        assertEquals(BookingPaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        return booking;
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given string;
     * contentEquals compares the String with the CharSequence text. Views whose ancestors are
     * hidden are not shown, so they never match.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A request to the server stand-in as the signed-in phone (the way another device would send it). */
    public static String send(String method, String path, String phone, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(phone));
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        try (Scanner s = new Scanner(new InputStreamReader(c.getInputStream(), "UTF-8")).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /**
     * Works like send but as a GET with no request body.
     */
    public static String get(String path, String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(phone));
        try (Scanner s = new Scanner(new InputStreamReader(c.getInputStream(), "UTF-8")).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
