/*
 * Tests that a new driver who publishes a trip through the whole wizard lands on My trips with a
 * prompt to repeat it. The helper publish drives every wizard step and stores the created trip's
 * id in tripId. The accepting test compares that id with the extra on the RepeatTripActivity
 * intent, so publish must run first. The declining test checks that nothing is started and that My
 * trips stays visible.
 */
package belvario.carpool.ride.share.ui.createtrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;
import belvario.carpool.ride.share.ui.events.TestData;

/** A one-way trip published through the wizard; My trips then asks "Trip created" (repeat it?). */
@RunWith(RobolectricTestRunner.class)
public class PublishRepeatTest {

    /**
     * Set by publish and read afterwards in the same test; JUnit makes a new instance for each
     * test method, so no value carries over between tests.
     */
    private long tripId;

    /** A new driver publishes a trip on the main screen's create-trip tab; the main screen, on My trips. */
    private Activity publish(String phone) throws Exception {
        Activity main = TripDriver.openCreateTrip(TripDriver.startAsNewDriver(phone), 1, 3,
                System.currentTimeMillis() + 4 * 86400000L, 10 * 3600000L);
        TripDriver.acceptWarning(main, TripDriver.tapCreate(main));
        Intent created = TripDriver.started(main, PostCreateTripActivity.class);
        tripId = ((TripRecord) created.getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP)).getDuration();
        Activity wizard = AppHost.start(created);
        // The four taps pass the route, price, payment and details steps; only the price step (i
        // == 1) uses continue_btn, and the others use continue_button.
        for (int i = 0; i < 4; i++) {
            TripDriver.tap(TripDriver.step(wizard).getView().findViewById(i == 1 ? R.id.continue_btn : R.id.continue_button));
        }
        ((EditText) TripDriver.step(wizard).getView().findViewById(R.id.create_trip_description_text)).setText("No smoking");
        TripDriver.tap(TripDriver.step(wizard).getView().findViewById(R.id.continue_button));
        TripDriver.fillCar(wizard, "Kia", "Rio", "2023");
        TripDriver.tap(wizard.findViewById(R.id.car_add_new_button));
        // Confirmation is left at its default here, since only publishing matters to these tests.
        TripDriver.tap(wizard.findViewById(R.id.confirm_done_btn));
        assertTrue(wizard.isFinishing());
        return main;
    }

    private static Dialog repeatPrompt() {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        // Exactly one match is required, so a duplicated or missing question fails here.
        assertEquals(1, TestData.withText(prompt.getWindow().getDecorView(), "Create the same trip for other dates?").size());
        return prompt;
    }

    @Test
    public void acceptingThePromptOpensTheRepeatOfThatTrip() throws Exception {
        Activity main = publish("+79995000100");
        TestData.withText(repeatPrompt().getWindow().getDecorView(), "Repeat").get(0).performClick();
        AppHost.idle();
        Intent next = TripDriver.started(main, RepeatTripActivity.class);
        assertNotNull(AppHost.visibleTexts(main).toString(), next);
        // getLongExtra falls back to 0, so a missing extra fails this check unless the trip id is
        // itself 0.
        assertEquals(tripId, next.getLongExtra("extra_trip_id", 0));
        assertEquals(RepeatTripActivity.class, AppHost.start(next).getClass());
    }

    @Test
    public void decliningThePromptStaysOnMyTrips() throws Exception {
        Activity main = publish("+79995000101");
        Dialog prompt = repeatPrompt();
        TestData.withText(prompt.getWindow().getDecorView(), "No, thanks").get(0).performClick();
        AppHost.idle();
        assertTrue(!prompt.isShowing());
        // started drains the activities the main screen queued and returns null when none is a
        // RepeatTripActivity.
        assertNull(TripDriver.started(main, RepeatTripActivity.class));
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("Repeat trip")
                && AppHost.visibleTexts(main).contains("Veliky Novgorod"));
        assertTrue(main.findViewById(R.id.my_trips_recycler).isShown());
    }
}
