/*
 * Robolectric tests of the trip screen. Each opens TripInfoActivity for a trip id and a pair of
 * place ids, then checks what a guest, a passenger or the trip's driver sees and what the screen's
 * controls start. Each test begins with AppHost.launch(); tests needing a user then call
 * SignIn.asNewUser, and they create their trips, cars or bookings over HTTP before opening the
 * screen. openTrip, createdTrip, clickable, addCar and addCarPhoto are package or public static
 * helpers, and the sibling appeal and meet point tests call several of them.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import java.net.HttpURLConnection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;
import belvario.carpool.ride.share.ui.booking.BookingTest;
import belvario.carpool.ride.share.ui.events.TestData;
import belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsActivity;

/** A trip opened from its route, as a passenger or as its driver, and reported. */
@RunWith(RobolectricTestRunner.class)
public class TripInfoTest {

    /**
     * The driver tests pass -1 for both place ids when opening their own trip; the passenger tests
     * pass real place ids.
     */
    static Activity openTrip(long tripId, long fromId, long toId) throws Exception {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TripInfoActivity.class)
                .putExtras(Screens.tripInfoScreen(tripId, fromId, toId).getArguments()));
    }

    /**
     * Walks the view tree depth first and appends the text of every shown TextView, which includes
     * buttons and edit fields, in tree order. It returns the same list it was given so the call
     * can be used inline. The menu test uses it on a dialog window, which is not an activity.
     */
    static List<String> texts(android.view.View view, List<String> out) {
        // isShown() is false when the view or any ancestor is not visible, so hidden labels are
        // skipped. Their children are still visited, but each fails the same check.
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A trip Moscow - Yaroslavl that the phone's user drives, made through the server's own route. */
    static long createdTrip(String driverPhone) throws Exception {
        // A trip between location ids 1 and 7 at price 700 with 3 seats. The total test later
        // expects 700 after one approved booking.
        String answer = BookingTest.send("POST", "v2/trips", driverPhone,
                "{\"locations\":[{\"id\":1},{\"id\":7}],\"price\":700,\"n_seats\":3}");
        // The id is read from the JSON answer by regex. The answer is the failure message, so a
        // body without TripId is shown when the test fails.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"TripId\":(\\d+)").matcher(answer);
        assertTrue(answer, id.find());
        return Long.parseLong(id.group(1));
    }

    /** The nearest ancestor (or the view itself) that reacts to a click. */
    public static android.view.View clickable(android.view.View view) {
        // Climbs the parent chain until a view has a click listener. Callers must pass a view that
        // has such an ancestor, or the cast of the root's parent fails.
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    static Object shownFragment(Activity activity) {
        // Returns null when no fragment is registered under "fragment_tag", so the instanceof
        // checks then fail.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("fragment_tag");
    }

    @Test
    public void passengerAndDriverSeeTheirViewOfTheTrip() throws Exception {
        AppHost.launch();
        // No one is signed in here, so the trip opens in the guest (passenger) view.
        Activity asGuest = openTrip(103, 1, 6);
        List<String> texts = AppHost.visibleTexts(asGuest);
        assertTrue(shownFragment(asGuest) instanceof TripInfoPassengerFragment);
        assertTrue(texts.toString(), texts.contains("~ 398 km") && texts.contains("Book"));
        // The driver's card opens the driver's profile.
        asGuest.findViewById(R.id.driver_info_layout).performClick();
        AppHost.idle();
        // AppHost.follow gives the activity that the driver card's click started from asGuest.
        Activity driver = AppHost.follow(asGuest);
        assertTrue(AppHost.visibleTexts(driver).toString(), AppHost.visibleTexts(driver).contains("Non-smoker, quiet music."));
        // The legs' prices add up to the trip's: Moscow to Saint Petersburg, offered at 1800, costs 1800.
        texts = AppHost.visibleTexts(openTrip(101, 1, 4));
        assertTrue(texts.toString(), texts.contains("RUB1,800"));
        // A trip the server doesn't know (a stale link): the screen closes instead of showing it.
        assertTrue(openTrip(999999, 1, 6).isFinishing());

        // Signs in with the phone the test expects to drive trip 104. Opening the same screen with
        // -1 place ids must then show the driver fragment.
        SignIn.asNewUser("+79990000002");
        Activity asDriver = openTrip(104, -1, -1);
        texts = AppHost.visibleTexts(asDriver);
        assertTrue(shownFragment(asDriver) instanceof DriverTripInfoFragment);
        assertTrue(texts.toString(), texts.contains("~ 250 km") && texts.contains("Cancel trip"));
        assertFalse(texts.contains("Book"));
    }

    @Test
    public void driverSetsAMeetPointForAStopOfHisTrip() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79993000004");
        // Signing in first and creating the trip with the same phone makes the signed-in user its
        // driver.
        long tripId = createdTrip("+79993000004");
        Activity trip = openTrip(tripId, -1, -1);
        clickable(BookingTest.find(trip.getWindow().getDecorView(), "Add a stop")).performClick();
        AppHost.idle();

        // Robolectric does not run started activities itself. The intent that "Add a stop"
        // launched for a result is taken and started by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(trip).getNextStartedActivityForResult();
        assertEquals(SuggestedMeetPointsActivity.class.getName(), picker.intent.getComponent().getClassName());
        Activity suggested = AppHost.start(picker.intent);
        clickable(BookingTest.find(suggested.getWindow().getDecorView(), "Komsomolskaya Square")).performClick();
        AppHost.idle();
        // Robolectric does not pass the picker's result back on its own, so the test forwards its
        // result code and intent to the trip screen.
        shadowOf(trip).receiveResult(picker.intent, shadowOf(suggested).getResultCode(), shadowOf(suggested).getResultIntent());
        AppHost.idle();

        // The new meet point must reach the server first and then show on the trip screen.
        assertTrue(BookingTest.get("v1/trips/" + tripId, "+79993000004"), BookingTest.get("v1/trips/" + tripId, "+79993000004")
                .contains("Komsomolskaya Square"));
        assertTrue(AppHost.visibleTexts(trip).toString(), AppHost.visibleTexts(trip).contains("Komsomolskaya Square"));

        // The meet point's name opens it on a map inside the trip screen.
        clickable(BookingTest.find(trip.getWindow().getDecorView(), "Komsomolskaya Square")).performClick();
        AppHost.idle();
        boolean mapShown = false;
        // The flag is ORed over all fragments, so one resumed map fragment is enough. A map
        // fragment that was added but is not resumed does not count.
        for (android.support.v4.app.Fragment f : ((FragmentActivity) trip).getSupportFragmentManager().getFragments()) {
            mapShown |= f instanceof MeetPointMapFactory && f.isResumed();
        }
        assertTrue(mapShown);
    }

    @Test
    public void driverSeesWhoViewedHisTrip() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79993000005");
        long tripId = createdTrip("+79993000005");
        // A second user sets a profile name and then fetches the trip. The assertion below expects
        // that name among the trip's viewers.
        BookingTest.send("POST", "v1/users/0/profile", "+79993000006", "{\"name\":\"Pavel\",\"surname\":\"Orlov\"}");
        BookingTest.get("v1/trips/" + tripId, "+79993000006");

        Activity trip = openTrip(tripId, -1, -1);
        trip.findViewById(R.id.viewers_layout).performClick();
        AppHost.idle();
        boolean shown = false;
        for (android.support.v4.app.Fragment f : ((FragmentActivity) trip).getSupportFragmentManager().getFragments()) {
            shown |= f instanceof belvario.carpool.ride.share.ui.viewer.ViewersFragment && f.isResumed();
        }
        assertTrue(shown);
        assertTrue(AppHost.visibleTexts(trip).toString(), AppHost.visibleTexts(trip).contains("Pavel"));
    }

    /** Once a booking is approved, the driver's trip shows what his passengers pay in all. */
    @Test
    public void driverSeesTheTotalOfHisApprovedBookings() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79993000012");
        long tripId = createdTrip("+79993000012");
        // book() returns the booking request id. The driver then approves it with confirm true.
        long request = TestData.of("+79993000013").book(tripId);
        TestData.of("+79993000012").call("PUT", "/v1/trips/" + tripId + "/requests/" + request, "{\"confirm\":true}");

        Activity trip = openTrip(tripId, -1, -1);
        android.widget.TextView total = trip.findViewById(R.id.trip_price);
        // With one approved passenger at price 700, the total line must show 700.
        assertTrue(AppHost.visibleTexts(trip).toString(), AppHost.visibleTexts(trip).contains("Total for all passengers")
                && total.isShown() && total.getText().toString().contains("700"));
    }

    @Test
    public void driverOpensTheEditTripMenu() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79990000002");
        Activity asDriver = openTrip(104, -1, -1);
        asDriver.findViewById(R.id.edit_trip_btn).performClick();
        AppHost.idle();

        // The edit menu is a dialog, so its items are collected from its own window with texts()
        // rather than from the activity.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        List<String> items = texts(menu.getWindow().getDecorView(), new java.util.ArrayList<String>());
        assertTrue(items.toString(), items.contains("Route and price") && items.contains("Trip details")
                && items.contains("Car") && items.contains("Booking confirmation"));
    }

    @Test
    public void routeOnMapOpensTheMapInsideTheTripScreen() throws Exception {
        AppHost.launch();
        Activity trip = openTrip(103, 1, 6);
        trip.findViewById(R.id.map_route_layout).performClick();
        AppHost.idle();

        boolean mapShown = false;
        for (android.support.v4.app.Fragment f : ((FragmentActivity) trip).getSupportFragmentManager().getFragments()) {
            mapShown |= f instanceof RouteMapFragment && f.isResumed();
        }
        assertTrue(mapShown);
        assertTrue(AppHost.visibleTexts(trip).toString(), AppHost.visibleTexts(trip).contains("Route"));
    }

    @Test
    public void aTurnedScreenKeepsOneRouteMap() throws Exception {
        AppHost.launch();
        // Built with an ActivityController instead of AppHost.start, because the test needs
        // recreate() to rebuild the screen.
        org.robolectric.android.controller.ActivityController<TripInfoActivity> trip = org.robolectric.Robolectric
                .buildActivity(TripInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), TripInfoActivity.class)
                        .putExtras(Screens.tripInfoScreen(103, 1, 6).getArguments()))
                .setup().visible();
        AppHost.idle();
        trip.get().findViewById(R.id.map_route_layout).performClick();
        AppHost.idle();
        // the user turns the phone: the screen and the route map on it are made again
        trip.recreate();
        AppHost.idle();
        // Counts BaseMapFragment children across every RouteMapFragment. Exactly one means the
        // rebuilt screen did not add a second map next to the restored one.
        int maps = 0;
        for (android.support.v4.app.Fragment f : trip.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof RouteMapFragment) {
                for (android.support.v4.app.Fragment map : f.getChildFragmentManager().getFragments()) {
                    maps += map instanceof belvario.carpool.ride.share.ui.widgets.map.BaseMapFragment ? 1 : 0;
                }
            }
        }
        assertEquals(1, maps);
    }

    @Test
    public void bookingWithoutAnAccountAsksToSignIn() throws Exception {
        AppHost.launch();
        Activity trip = openTrip(103, 1, 6);
        BookingTest.find(trip.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();
        Activity warning = AppHost.follow(trip);
        Intent warningIntent = warning.getIntent();
        // The warning's Continue button sets its result. The test hands that result code, with no
        // data intent, back to the trip screen.
        BookingTest.find(warning.getWindow().getDecorView(), "Continue").performClick();
        shadowOf(trip).receiveResult(warningIntent, shadowOf(warning).getResultCode(), null);
        AppHost.idle();

        Activity next = AppHost.follow(trip);
        assertEquals(AuthenticatorActivity.class, next.getClass());
        assertTrue(AppHost.visibleTexts(next).contains("Sign in to book a seat"));
    }

    @Test
    public void complaintAboutATripNeedsFiveCharacters() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79990000003");
        Activity trip = openTrip(104, 1, 7);
        shadowOf(trip).clickMenuItem(R.id.menu_complain);
        AppHost.idle();
        Activity complain = AppHost.follow(trip);
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Claims are counted before submitting, so the checks work relative to whatever the server
        // already holds.
        int before = AppHost.server().claims().size();
        ((android.widget.Spinner) dialog.findViewById(R.id.reason_spinner)).setSelection(0);
        AppHost.idle();

        ((EditText) dialog.findViewById(R.id.comment_message)).setText("bad");
        dialog.findViewById(R.id.button_confirm).performClick();
        AppHost.idle();
        assertTrue(dialog.isShowing());
        assertEquals(before, AppHost.server().claims().size());

        ((EditText) dialog.findViewById(R.id.comment_message)).setText("This trip looks fake");
        dialog.findViewById(R.id.button_confirm).performClick();
        AppHost.idle();
        assertTrue(complain.isFinishing());
        List<String> claims = AppHost.server().claims();
        assertEquals(before + 1, claims.size());
        // Assuming new claims are appended, the one at index before is this test's claim.
        assertTrue(claims.get(before), claims.get(before).contains("This trip looks fake")
                && claims.get(before).contains("\"object_id\":104") && claims.get(before).contains("\"reason_tag\":\"fake\""));
    }

    /** A passenger asks for the photo that the driver's car lacks; once it has one, a tap on the car opens it full size. */
    @Test
    public void passengerAsksForTheCarPhotoAndThenOpensIt() throws Exception {
        AppHost.launch();
        String car = addCar("+79993000008");
        long tripId = createdTrip("+79993000008");
        SignIn.asNewUser("+79993000009");
        // The search is limited to the car_info view, so another button with the same text
        // elsewhere on the trip screen is not picked.
        clickable(BookingTest.find(openTrip(tripId, 1, 7).findViewById(R.id.car_info), "Ask for a photo")).performClick();
        AppHost.idle();
        String events = BookingTest.get("v1/users/0/events", "+79993000008");
        assertTrue(events, events.contains("NEW_APPEAL"));

        // After the photo is uploaded, the trip is opened again so the car card is built with the
        // photo.
        addCarPhoto("+79993000008", car);
        Activity trip = openTrip(tripId, 1, 7);
        clickable(trip.findViewById(R.id.car_photo)).performClick();
        AppHost.idle();
        assertEquals(AvatarViewerActivity.class, AppHost.follow(trip).getClass());
    }

    /** Adds a car without a photo to the user's profile on the server stand-in; gives its id. */
    public static String addCar(String phone) throws Exception {
        // (?s) lets the dot match across newlines. If the answer has no CarId, replaceAll returns
        // the whole answer unchanged.
        return BookingTest.send("POST", "v1/users/0/profile/cars", phone,
                "{\"brand_id\":1,\"model_id\":101,\"year\":2017,\"color\":\"FFFFFF\"}").replaceAll("(?s).*\"CarId\":(\\d+).*", "$1");
    }

    /** Uploads a photo of the user's car to the server stand-in, as the car form does. */
    public static void addCarPhoto(String phone, String car) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new java.net.URL(AppHost.server().baseUrl()
                + "v2/users/0/profile/cars/" + car + "/avatar").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(phone));
        // A fixed boundary XX frames one form part named "file" with a small PNG-typed payload.
        put.setRequestProperty("Content-Type", "multipart/form-data; boundary=XX");
        put.getOutputStream().write(("--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"car.png\"\r\n"
                + "Content-Type: image/png\r\n\r\nPNG\r\n--XX--\r\n").getBytes("UTF-8"));
        // getResponseCode() sends the upload, and any status below 300 is accepted.
        assertTrue(put.getResponseCode() < 300);
    }

    @Test
    public void aPassengerSeesThatTheTripTakesOnlinePayment() throws Exception {
        AppHost.launch();
        // This trip enables credit card payment and sets no seat count.
        String answer = BookingTest.send("POST", "v2/trips", "+79993000071",
                "{\"locations\":[{\"id\":1},{\"id\":7}],\"price\":700,\"payment_options\":{\"credit_card\":{\"enabled\":true}}}");
        // If the answer has no TripId, replaceAll leaves it whole and parseLong throws
        // NumberFormatException.
        long tripId = Long.parseLong(answer.replaceAll("(?s).*\"TripId\":(\\d+).*", "$1"));
        Activity trip = openTrip(tripId, 1, 7);
        List<String> texts = AppHost.visibleTexts(trip);
        assertTrue(texts.toString(), texts.contains("Online payment is available"));
        // Checking the joined string also catches the phrase inside a longer label, not only as a
        // whole text.
        assertFalse(texts.toString(), texts.toString().contains("off with online payment"));
    }
}
