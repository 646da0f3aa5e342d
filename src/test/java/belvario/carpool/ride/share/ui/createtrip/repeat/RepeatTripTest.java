/*
 * Tests the repeat-trip screen under Robolectric by starting it with the arguments the
 * "repeat_trip" route builds for one seeded trip. The screen opens on a date picker. One test
 * confirms a date six days ahead, accepts the alert that follows, presses create and answers the
 * activity started for result with RESULT_OK, then expects the screen to finish with RESULT_OK.
 * The other test dismisses the picker and expects the screen to finish.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.NamedDestination;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;

/** C. Repeat a trip on another date (the "repeat_trip" route, as My trips opens it). */
@RunWith(RobolectricTestRunner.class)
public class RepeatTripTest {
    /** Anna's seeded Moscow to Yaroslavl trip; the copies made here are the test's own. */
    private static final long SEEDED_TRIP = 104;

    /**
     * Signs in before the activity starts, then copies the screen's argument bundle (trip id, back
     * destination, analytics origin) into the intent's extras, so the activity reads the same
     * values the route would pass.
     */
    private static Activity openRepeat() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79990000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepeatTripActivity.class);
        intent.putExtras(Screens.repeatTripScreen(SEEDED_TRIP, NamedDestination.forName("my_trips"),
                RepeatTripEventFactory.From.MY_TRIPS).getArguments());
        return AppHost.start(intent);
    }

    @Test
    public void copiesTripToPickedDate() throws Exception {
        Activity repeat = openRepeat();
        Calendar day = Calendar.getInstance();
        // Six days ahead on the test's clock; Calendar.add carries across month ends, so from the
        // 28th of a 31-day month it gives the 3rd of the next one.
        day.add(Calendar.DAY_OF_MONTH, 6);
        // The latest dialog must be the date picker the screen shows on opening; the cast fails
        // the test if another dialog is on top.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date brings up a further alert dialog, which is accepted with its
        // positive button before the screen's texts are read.
        AppHost.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        AppHost.idle();
        // GET v1/trips/104 fills the screen: its route, price and seats.
        assertTrue(AppHost.visibleTexts(repeat).toString(), AppHost.visibleTexts(repeat).contains("Yaroslavl"));

        // Create starts another activity for result. The test answers it with RESULT_OK as an
        // accepting user would; getNextStartedActivityForResult gives null if nothing was started,
        // and the next line would then throw.
        repeat.findViewById(R.id.repeat_trip_create_btn).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult warning = shadowOf(repeat).getNextStartedActivityForResult();
        shadowOf(repeat).receiveResult(warning.intent, Activity.RESULT_OK, null);
        AppHost.idle();
        AppHost.idle();

        // POST v1/trips/104/copy made one trip; the screen hands over to its details and closes.
        assertTrue(repeat.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(repeat).getResultCode());
    }

    /**
     * Leaving the date picker without a date closes the whole screen.
     */
    @Test
    public void dismissingDatePickerLeaves() throws Exception {
        Activity repeat = openRepeat();
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.idle();
        assertTrue(repeat.isFinishing());
    }
}
