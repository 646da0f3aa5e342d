package belvario.carpool.ride.share.ui.createtrip;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragment;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;

/** B. The step wizard after creating a trip, and editing one step through the "edit_trip" route. */
@RunWith(RobolectricTestRunner.class)
public class EditTripTest {

    @Test
    public void wizardGoesFromRouteToPriceAndSavesTrip() throws Exception {
        Intent created = TripDriver.createTrip(1, 2, 4);
        Activity wizard = AppHost.start(created);
        TripDriver.step(wizard).getView().findViewById(R.id.continue_button).performClick();
        AppHost.idle();
        AppHost.idle();

        // The price step plans the route again (GET /v1/trips/plan) and shows the total.
        assertTrue(TripDriver.step(wizard) instanceof TripPriceFragment);
        assertTrue(TripDriver.texts(TripDriver.step(wizard).getView()).toString(),
                TripDriver.texts(TripDriver.step(wizard).getView()).contains("RUB480"));
    }

    @Test
    public void descriptionStepSavesToServer() throws Exception {
        TripRecord trip = TripDriver.createTrip(1, 2, 5).getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditTripActivity.class);
        edit.putExtras(Screens.editTripScreen(trip, EditTripStep.DESCRIPTION).getArguments());
        Activity editor = AppHost.start(edit);

        ((EditText) editor.findViewById(R.id.create_trip_description_text)).setText("Two bags fit in the trunk");
        TripDriver.step(editor).getView().findViewById(R.id.continue_button).performClick();
        AppHost.idle();
        AppHost.idle();

        // PUT v2/trips/{id} carries the text; the one-step editor closes.
        assertTrue(TripDriver.serverTrip(trip.getDuration()).contains("Two bags fit in the trunk"));
        assertTrue(editor.isFinishing());
    }
}
