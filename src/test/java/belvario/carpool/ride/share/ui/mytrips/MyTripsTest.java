/*
 * Exercises the my-trips tab of the navigation screen against the test server. Users made through
 * TestData offer and book trips, and the tab then lists driven and ridden trips with their seats,
 * states, car marks, review and call buttons. Each test reads visible texts or views, clicks, and
 * inspects the intent that was started, starting it with AppHost.start where the opened activity
 * itself is checked. The private collect helper gathers shown views by id.
 */
package belvario.carpool.ride.share.ui.mytrips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.events.TestData;

@RunWith(RobolectricTestRunner.class)
public class MyTripsTest {

    /** The trips I drive (with their passengers) and the trips I ride in, from the server. */
    @Test
    public void showsTheTripsIDriveAndTheTripsIRide() throws Exception {
        // Three users are made: the signed-in one drives a trip that another books, and also books
        // a trip of a third user, so the tab has both a driven and a ridden entry.
        String phone = TestData.newPhone();
        TestData me = TestData.user(phone, "Mikhail");
        TestData passenger = TestData.user(TestData.newPhone(), "Pelageya");
        passenger.book(me.offerTrip(1, 4, 2, false));
        TestData driver = TestData.user(TestData.newPhone(), "Vadim");
        me.book(driver.offerTrip(8, 1, 3, true));

        Activity main = me.openTab(phone, R.id.navigation_my_trips);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Moscow") && texts.contains("Saint Petersburg") && texts.contains("Pelageya"));
        // Pelageya's request holds one of the three seats.
        assertTrue(texts.toString(), texts.contains("2 of 3 seats free"));
        RecyclerView list = main.findViewById(R.id.my_trips_recycler);
        // The ridden trip is expected at the end of the list; scrolling to the last adapter
        // position lets its card be laid out before the texts are read again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
        texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Tula") && texts.contains("Vadim") && texts.contains("Confirmed"));
    }

    /** Signed out, my trips is empty and offers the sign-in. */
    @Test
    public void signedOutMyTripsOffersTheSignIn() throws Exception {
        Activity main = AppHost.launch();
        // AppHost.launch may return an activity other than the navigation screen, so the launch is
        // retried up to three more times until it is the one that owns the my-trips tab button.
        for (int i = 0; i < 3 && !(main instanceof belvario.carpool.ride.share.ui.NavigationActivity); i++) {
            main = AppHost.launch();
        }
        main.findViewById(R.id.navigation_my_trips).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("No trips yet"));
        main.findViewById(R.id.auth_btn).performClick();
        AppHost.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(belvario.carpool.ride.share.ui.auth.AuthenticatorActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A trip of mine opens its details; "Repeat trip" opens the repeat screen. */
    @Test
    public void myTripOpensItsDetailsAndItsRepeat() throws Exception {
        String phone = TestData.newPhone();
        TestData me = TestData.user(phone, "Mark");
        me.offerTrip(1, 7, 2, false);
        Activity main = me.openTab(phone, R.id.navigation_my_trips);
        TestData.withText(main.getWindow().getDecorView(), "Repeat trip").get(0).performClick();
        AppHost.idle();
        assertEquals(belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity.class,
                AppHost.start(shadowOf(main).getNextStartedActivity()).getClass());
        // The card is found from the trip's city text by walking up the parents to the view whose
        // parent is the RecyclerView, since the row, not the text, takes the click.
        android.view.View card = TestData.withText(main.getWindow().getDecorView(), "Yaroslavl").get(0);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (android.view.View) card.getParent();
        }
        card.performClick();
        AppHost.idle();
        Activity details = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals(belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity.class, details.getClass());
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.visibleTexts(details).contains("Yaroslavl"));
    }

    /** On my trip that has ended, the passenger's review button asks whether the ride took place. */
    @Test
    public void endedTripsPassengerOpensTheRideConfirmation() throws Exception {
        String phone = "+79995000003";
        TestData me = TestData.user(phone, "Zoya");
        TestData.user("+79995000004", "Zakhar").book(me.offerTrip(1, 2, -1, true));

        Activity main = me.openTab(phone, R.id.navigation_my_trips);
        List<android.view.View> review = new java.util.ArrayList<>();
        // The review button (ReviewProfileButton) shows one of its two inner buttons.
        collect(main.getWindow().getDecorView(), R.id.review_button_solid, review);
        collect(main.getWindow().getDecorView(), R.id.review_button_transparent, review);
        // Because collect prunes views that are not shown, the two id searches together must find
        // a single button; the visible texts serve as the failure message.
        assertEquals(AppHost.visibleTexts(main).toString(), 1, review.size());
        review.get(0).performClick();
        AppHost.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        org.junit.Assert.assertNotNull(AppHost.visibleTexts(main).toString(), next);
        Activity confirm = AppHost.start(next);
        assertEquals(belvario.carpool.ride.share.ui.review.RideConfirmActivity.class, confirm.getClass());
        // The confirm activity's question is read from the most recent dialog Robolectric saw, so
        // it must be the last dialog opened.
        android.app.Dialog question = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(1, TestData.withText(question.getWindow().getDecorView(), "Did you ride with Zakhar?").size());
    }

    /** Once a trip is published the app opens my trips offering to share it; Share sends its text. */
    @Test
    public void myTripsAfterPublishingOffersToShareTheTrip() throws Exception {
        String phone = "+79995000005";
        TestData me = TestData.user(phone, "Fedor");
        me.offerTrip(1, 8, 2, false);
        me.openTab(phone, R.id.navigation_my_trips);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();

        // The route the create-trip flow takes after publishing (SecondStepPresenter).
        belvario.carpool.ride.share.ui.mytrips.model.TripCriteria criteria = belvario.carpool.ride.share.ui.mytrips.model.TripCriteria
                .builder().setTitle("Trip published").setSubtitle("I am driving Moscow - Tula").build();
        // The screen is opened from the intent that NavigationActivity builds for the share
        // screen, carrying the criteria with the title and subtitle set above.
        Activity shared = AppHost.start(belvario.carpool.ride.share.ui.NavigationActivity.createScreenIntent(app,
                belvario.carpool.ride.share.navigation.Screens.myTripsShareScreen(criteria)));
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        share.findViewById(R.id.trip_share_btn).performClick();
        AppHost.idle();
        Intent chooser = shadowOf(shared).getNextStartedActivity();
        // The started intent is a chooser: the send intent sits in its EXTRA_INTENT, and that
        // intent's EXTRA_TEXT must equal the subtitle given to the criteria.
        assertEquals("I am driving Moscow - Tula", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** On a ride of mine, the driver's car has a passenger (me) but is not verified, so it shows no verified mark. */
    @Test
    public void unverifiedCarOfMyRideShowsNoVerifiedMark() throws Exception {
        String phone = TestData.newPhone();
        TestData me = TestData.user(phone, "Olga");
        TestData driver = TestData.user(TestData.newPhone(), "Oleg");
        // The driver's car is added through the server's profile route with the driver's own
        // session; nothing here marks it verified.
        driver.call("POST", "/v1/users/" + driver.id + "/profile/cars", "{\"brand_id\":1,\"model_id\":101,\"year\":2017,\"color\":\"FFFFFF\"}");
        me.book(driver.offerTrip(1, 4, 2, true));

        Activity main = me.openTab(phone, R.id.navigation_my_trips);
        List<android.view.View> cars = new java.util.ArrayList<>();
        collect(main.getWindow().getDecorView(), R.id.car_model, cars);
        assertEquals(AppHost.visibleTexts(main).toString(), 1, cars.size());
        // Index 0 of getCompoundDrawables is the left drawable of the car model text; null means
        // no mark is drawn beside it.
        assertEquals(null, ((android.widget.TextView) cars.get(0)).getCompoundDrawables()[0]);
    }

    /** The shown views of that id under root. */
    private static void collect(android.view.View root, int id, List<android.view.View> found) {
        // A view that is not shown stops the descent, so nothing under a hidden parent is ever
        // added; matches are appended in depth-first order.
        if (!root.isShown()) {
            return;
        }
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                collect(((android.view.ViewGroup) root).getChildAt(i), id, found);
            }
        }
    }

    /** On a ride of mine that the driver approved, Call dials the driver; a ride still pending offers no call. */
    @Test
    public void callsTheDriverOfAnApprovedRideOnly() throws Exception {
        // A dial handler for the tel scheme is installed before the tab opens, so the dial intent
        // has an activity to resolve to.
        TestData.installHandler(Intent.ACTION_DIAL, "tel");
        String phone = "+79995000001";
        TestData me = TestData.user(phone, "Nina");
        TestData driver = TestData.user("+79995000002", "Nikolai");
        me.book(driver.offerTrip(1, 8, 2, true));
        // The last argument differs between the two offered trips, and only one card is expected
        // to show a call button.
        me.book(driver.offerTrip(1, 7, 3, false));

        Activity main = me.openTab(phone, R.id.navigation_my_trips);
        List<android.view.View> calls = new java.util.ArrayList<>();
        RecyclerView list = main.findViewById(R.id.my_trips_recycler);
        // Only the RecyclerView's current children are scanned, and a call button counts only if
        // the row has one and it is shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View call = list.getChildAt(i).findViewById(R.id.my_trips_call_to_driver_button);
            if (call != null && call.isShown()) {
                calls.add(call);
            }
        }
        assertEquals(AppHost.visibleTexts(main).toString(), 1, calls.size());
        calls.get(0).performClick();
        AppHost.idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For a tel URI the scheme-specific part is the bare number, which must be the driver's
        // phone given above.
        assertEquals("+79995000002", dial.getData().getSchemeSpecificPart());
    }
}
