/*
 * Tests the create-trip tab through TripDriver: openCreateTrip opens the tab for a route and, when
 * given real values, a departure date and time of day. tapCreate returns the service-closed
 * warning started for result, or null when the form refuses. acceptWarning answers that warning so
 * the trip is posted, and started reports whether an activity of a class was started. Published
 * trips are checked on the server through serverTrip, using the getDuration value of the
 * TripRecord the wizard receives. The tests cover price limits, date and time picking with a
 * return, missing dates, a declined warning, signed-out users, past-ride confirmation and the
 * repeat shortcut.
 */
package belvario.carpool.ride.share.ui.createtrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.FinishTripPointsFragment;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;
import belvario.carpool.ride.share.ui.events.TestData;
import belvario.carpool.ride.share.ui.review.AddReviewActivity;
import belvario.carpool.ride.share.ui.review.RideDeclinedReasonActivity;
import belvario.carpool.ride.share.ui.serviceclosedwarning.ServiceClosedWarningActivity;

/** A. Create a trip from the create-trip tab: route, date, price from the server, then publish. */
@RunWith(RobolectricTestRunner.class)
public class CreateTripTest {
    /**
     * Route point ids; the screens show them as Moscow and Tver.
     */
    private static final long MOSCOW = 1, TVER = 2;
    /**
     * Milliseconds in a day, used with currentTimeMillis to set the date days ahead.
     */
    private static final long DAY = 86400000L;

    @Test
    public void tabPlansPricePublishesTripAndOpensWizard() throws Exception {
        // Two days ahead, with 9 * 3600000 ms, nine hours, as the time of day.
        Activity tab = TripDriver.openCreateTrip(TripDriver.startSignedIn(), MOSCOW, TVER,
                System.currentTimeMillis() + 2 * DAY, 9 * 3600000L);
        // The price comes from GET /v1/trips/plan (194 km at the seeded rate).
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("RUB480"));

        // Creating first opens the service-closed warning for a result.
        ShadowActivity.IntentForResult warning = TripDriver.tapCreate(tab);
        assertEquals(ServiceClosedWarningActivity.class.getName(), warning.intent.getComponent().getClassName());
        TripDriver.acceptWarning(tab, warning);

        // started gives null when no such activity was started, which the assertion reports.
        Intent wizard = TripDriver.started(tab, PostCreateTripActivity.class);
        assertNotNull("POST v2/trips should lead to the step wizard", wizard);
        TripRecord trip = wizard.getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP);
        // serverTrip is queried with the TripRecord's getDuration value; the stored trip must name
        // Tver.
        assertTrue(TripDriver.serverTrip(trip.getDuration()).contains("\"Name\":\"Tver\""));

        Activity steps = AppHost.start(wizard);
        assertTrue(TripDriver.step(steps) instanceof FinishTripPointsFragment);
        // Index 1 of the wizard's visible texts holds the route line.
        assertTrue(AppHost.visibleTexts(steps).toString(),
                AppHost.visibleTexts(steps).get(1).startsWith("Moscow → Tver"));
    }

    /** Raising the price one step short of the server's too-high limit asks the driver to keep it. */
    @Test
    public void raisingThePriceToItsTooHighLimitAsksToKeepIt() throws Exception {
        Activity tab = TripDriver.openCreateTrip(TripDriver.startSignedIn(), MOSCOW, TVER,
                System.currentTimeMillis() + 2 * DAY, 9 * 3600000L);
        // RUB480 with a too-high limit of RUB624: fourteen steps of RUB10 reach RUB620.
        for (int i = 0; i < 15; i++) {
            // Fifteen clicks are made though only fourteen steps fit; the price must still read
            // RUB620 and the high-price dialog must show.
            tab.findViewById(R.id.price_picker).findViewById(R.id.increase_btn).performClick();
            AppHost.idle();
        }
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("RUB620"));
        // Searches the latest dialog's decor view for its text.
        assertTrue(AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The price is high"));
    }

    /**
     * A date, then a time of day (another day's times start at noon, ten minutes a step); a
     * return before the departure is refused; the trip leaves at the time picked last.
     */
    @Test
    public void departureAndReturnTakeADateAndATimeOfDay() throws Exception {
        // Long.MIN_VALUE for both leaves date and time unset, so each is picked below.
        Activity tab = TripDriver.openCreateTrip(TripDriver.startSignedIn(), MOSCOW, TVER, Long.MIN_VALUE, Long.MIN_VALUE);
        // Departure five days ahead; the wheels open at noon on another day, and hour 9 with
        // minute row 3 (3 × 10) shows 9:30 PM.
        assertEquals("12:00", pick(tab, R.id.date_to, 5, 9, 3));
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).toString().contains(", 9:30"));
        // The return on that same day opens its wheels at the departure's 21:30; hour 8 row 3
        // gives 20:30, before it, so creating is refused.
        assertEquals("21:30", pick(tab, R.id.date_from, 5, 8, 3));
        assertNull(TripDriver.tapCreate(tab));
        assertTrue(AppHost.visibleTexts(tab).contains(tab.getString(R.string.return_date_error)));

        // Departure moved to four days ahead at 10 PM, row 5 (5 × 10): 22:50, now before the
        // return.
        pick(tab, R.id.date_to, 4, 10, 5);
        TripDriver.acceptWarning(tab, TripDriver.tapCreate(tab));
        TripRecord trip = TripDriver.started(tab, PostCreateTripActivity.class).getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP);
        Calendar leaves = Calendar.getInstance();
        leaves.add(Calendar.DAY_OF_MONTH, 4);
        // Rebuilds the expected departure in the default time zone at 22:50:00.
        leaves.set(leaves.get(Calendar.YEAR), leaves.get(Calendar.MONTH), leaves.get(Calendar.DAY_OF_MONTH), 22, 50, 0);
        // Converted to UTC, and the first 16 characters keep date, hour and minute, so leftover
        // milliseconds do not matter.
        String utc = Instant.ofEpochMilli(leaves.getTimeInMillis()).atOffset(ZoneOffset.UTC).toString().substring(0, 16);
        assertTrue(utc, TripDriver.serverTrip(trip.getDuration()).contains("\"Time\":\"" + utc));
    }

    /** The field's date dialog at that many days ahead, then the time wheels (PM); returns the time the wheels opened at. */
    private static String pick(Activity tab, int field, int daysAhead, int hour, int minuteRow) throws Exception {
        // Opens the date dialog of the given field's own date_picker.
        tab.findViewById(field).findViewById(R.id.date_picker).performClick();
        AppHost.idle();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date on the dialog before confirming, as a user would.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        AlertDialog time = (AlertDialog) ShadowDialog.getLatestDialog();
        belvario.carpool.ride.share.ui.widgets.dialog.TimePicker wheels = time.findViewById(R.id.timePicker);
        // Records the wheels' starting time as hour, colon, two-digit minute, for example "12:00".
        String opened = wheels.getHour() + ":" + String.format("%02d", wheels.getMinute());
        ((NumberPicker) time.findViewById(R.id.hour)).setValue(hour);
        ((NumberPicker) time.findViewById(R.id.minute)).setValue(minuteRow);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // Idled twice so work posted after the time dialog closes also runs before the next step.
        AppHost.idle();
        return opened;
    }

    @Test
    public void missingDepartureDateShowsErrorAndCreatesNothing() throws Exception {
        Activity tab = TripDriver.openCreateTrip(TripDriver.startSignedIn(), MOSCOW, TVER, Long.MIN_VALUE, Long.MIN_VALUE);

        // null means no warning was started, so nothing could be posted.
        assertNull(TripDriver.tapCreate(tab));
        assertTrue(AppHost.visibleTexts(tab).toString(),
                AppHost.visibleTexts(tab).contains(tab.getString(R.string.set_departure_time)));
    }

    @Test
    public void declinedServiceClosedWarningCreatesNothing() throws Exception {
        // The reverse route, three days ahead with eight hours as the time of day.
        Activity tab = TripDriver.openCreateTrip(TripDriver.startSignedIn(), TVER, MOSCOW,
                System.currentTimeMillis() + 3 * DAY, 8 * 3600000L);
        ShadowActivity.IntentForResult warning = TripDriver.tapCreate(tab);
        assertNotNull(warning);

        // Leaving the warning without Continue answers RESULT_CANCELED: no trip is posted.
        shadowOf(tab).receiveResult(warning.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle();
        assertNull(TripDriver.started(tab, PostCreateTripActivity.class));
    }

    @Test
    public void signedOutUserIsSentToSignInAndNothingIsPosted() throws Exception {
        // AppHost.launch without SignIn leaves the user signed out.
        Activity tab = TripDriver.openCreateTrip(AppHost.launch(), MOSCOW, TVER,
                System.currentTimeMillis() + 2 * DAY, 9 * 3600000L);
        TripDriver.acceptWarning(tab, TripDriver.tapCreate(tab));

        // Accepting the warning sends a signed-out user to sign in instead of the wizard.
        assertNotNull(TripDriver.started(tab, AuthenticatorActivity.class));
        assertNull(TripDriver.started(tab, PostCreateTripActivity.class));
    }

    /**
     * Rides that ended yesterday show on the tab's strip, one row a passenger; "Yes" confirms
     * one and opens the review, "No" asks why the other did not take place.
     */
    @Test
    public void pastRidesAreConfirmedOrDeclinedFromTheStrip() throws Exception {
        TestData driver = TestData.user("+79994000011", "Vera");
        long trip = driver.offerTrip(1, 2, -1, true);
        TestData.user("+79994000012", "Pyotr").book(trip);
        TestData.user("+79994000013", "Olga").book(trip);
        // Opens the main screen as the driver on the create-trip tab.
        Activity main = driver.openTab("+79994000011", R.id.navigation_create_trip);
        android.view.View strip = main.findViewById(R.id.create_trip_ride_confirm_view);
        assertTrue(AppHost.visibleTexts(main).toString(), strip.isShown() && AppHost.visibleTexts(main)
                .containsAll(Arrays.asList("Did you ride with Pyotr?", "Did you ride with Olga?", "Moscow – Tver")));

        // Yes on Pyotr's row confirms that ride.
        TripDriver.tap(row(strip, "Pyotr").findViewById(R.id.ride_confirm_yes));
        assertNotNull(TripDriver.started(main, AddReviewActivity.class));
        TripDriver.tap(row(strip, "Olga").findViewById(R.id.ride_confirm_no));
        assertNotNull(TripDriver.started(main, RideDeclinedReasonActivity.class));
    }

    private static android.view.View row(android.view.View strip, String name) {
        // The first view with the question text is taken; its parent is the row holding that
        // passenger's yes and no buttons.
        return (android.view.View) TestData.withText(strip, "Did you ride with " + name + "?").get(0).getParent();
    }

    @Test
    public void repeatButtonOpensMyTrips() throws Exception {
        Activity tab = TripDriver.openCreateTrip(TripDriver.startSignedIn(), MOSCOW, TVER,
                System.currentTimeMillis() + 2 * DAY, 9 * 3600000L);
        // The driver has future trips, so the shortcut shows with the remote-config text.
        assertTrue(AppHost.visibleTexts(tab).contains("Repeat the last trip"));

        // Idled twice so the fragment switch posted by the click has run.
        tab.findViewById(R.id.repeat_trip_btn).performClick();
        AppHost.idle();
        AppHost.idle();
        // MyTripsFragment is found by name in the fragment list's toString, with the list as
        // failure message.
        assertTrue(((android.support.v4.app.FragmentActivity) tab).getSupportFragmentManager().getFragments().toString(),
                ((android.support.v4.app.FragmentActivity) tab).getSupportFragmentManager().getFragments().toString()
                        .contains("MyTripsFragment"));
    }
}
