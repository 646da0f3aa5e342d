package belvario.carpool.ride.share.ui.createtrip;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment;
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

    /** B3: online payment switched on (as events and trip info open it), a card to bind, then saved. */
    @Test
    public void paymentStepTurnsOnlinePaymentOnAndOffersACard() throws Exception {
        TripRecord trip = TripDriver.createTrip(1, 2, 8).getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTripActivity.class)
                .putExtras(Screens.editTripWithActionScreen(trip, EditTripStep.PAYMENT, TripEditAction.ENABLE_ONLINE_PAYMENT).getArguments());
        Activity payment = AppHost.start(intent);
        assertTrue(AppHost.visibleTexts(payment).toString(), AppHost.visibleTexts(payment).contains("Online payment is on")
                && AppHost.visibleTexts(payment).contains("Add a bank card"));

        // The card row asks the server for a binding page (POST /v1/payments/cards/bind) and opens it.
        TripDriver.tap(TripDriver.step(payment).getChildFragmentManager().getFragments().get(0).getView());
        assertTrue(TripDriver.started(payment, BankCardBindActivity.class) != null);

        TripDriver.tap(payment.findViewById(R.id.continue_button));
        String saved = TripDriver.serverTrip(trip.getDuration());
        assertTrue(saved, saved.contains("\"CreditCard\":{\"Enabled\":true}"));
        assertTrue(payment.isFinishing());
    }

    /** B6: the trip's car edited in place (the profile's car form), and "Add a car" for another one. */
    @Test
    public void carStepEditsTheTripsCarOrAddsAnother() throws Exception {
        TripRecord trip = TripDriver.createTrip(2, 1, 9).getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP);
        Activity car = edit(trip, EditTripStep.EDIT_CAR);
        assertTrue(AppHost.visibleTexts(car).toString(), AppHost.visibleTexts(car).containsAll(Arrays.asList("Kia", "Rio", "2020")));
        TripDriver.fillCar(car, null, null, "2021");
        TripDriver.tap(car.findViewById(R.id.next_btn));
        assertTrue(TripDriver.serverTrip(trip.getDuration()).contains("\"Year\":2021"));
        assertTrue(car.isFinishing());

        Activity again = edit(trip, EditTripStep.EDIT_CAR);
        TripDriver.tap(again.findViewById(R.id.add_car_btn));
        assertTrue(TripDriver.step(again) instanceof AddCarFragment);
    }
}
