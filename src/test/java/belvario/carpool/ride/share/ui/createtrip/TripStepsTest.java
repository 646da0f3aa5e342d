package belvario.carpool.ride.share.ui.createtrip;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;

/** B4, B6, B7: single steps of a created trip, each opened through the "edit_trip" route. */
@RunWith(RobolectricTestRunner.class)
public class TripStepsTest {

    private static Activity edit(TripRecord trip, EditTripStep step) throws Exception {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditTripActivity.class);
        edit.putExtras(Screens.editTripScreen(trip, step).getArguments());
        return AppHost.start(edit);
    }

    @Test
    public void detailsSeatsConfirmationAndCarsSteps() throws Exception {
        TripRecord trip = TripDriver.createTrip(2, 1, 6).getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP);

        // B4: one seat more and smoking allowed, saved with PUT v2/trips/{id}.
        Activity details = edit(trip, EditTripStep.DETAILS);
        View seats = details.findViewById(R.id.create_trip_details_edit_seats);
        seats.findViewById(R.id.increase_btn).performClick();
        details.findViewById(R.id.smoke_layout).performClick();
        AppHost.idle();
        details.findViewById(R.id.continue_button).performClick();
        AppHost.idle();
        AppHost.idle();
        String saved = TripDriver.serverTrip(trip.getDuration());
        assertTrue(saved, saved.contains("\"SeatsTotal\":4") && saved.contains("\"Smoking\":true"));
        assertTrue(details.isFinishing());

        // B7: automatic confirmation of bookings.
        Activity confirmation = edit(trip, EditTripStep.CONFIRMATION);
        confirmation.findViewById(R.id.confirm_auto_layout).performClick();
        AppHost.idle();
        confirmation.findViewById(R.id.confirm_done_btn).performClick();
        AppHost.idle();
        AppHost.idle();
        assertTrue(TripDriver.serverTrip(trip.getDuration()).contains("\"AutoConfirmation\":true"));

        // B6: the driver's cars come from the profile (the seeded Kia Rio).
        Activity cars = edit(trip, EditTripStep.CARS);
        assertTrue(TripDriver.texts(TripDriver.step(cars).getView()).contains("Kia Rio"));
    }
}
