package belvario.carpool.ride.share.ui.createtrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;
import belvario.carpool.ride.share.ui.events.TestData;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoTest;

/** Single steps of a created trip, each opened through the "edit_trip" route. */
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

        // The boxes (two on the back seat, smoking, pets) show the server's fields; one seat
        // more, smoking and pets ticked, saved with PUT v2/trips/{id}; opened again from the trip
        // screen, two on the back seat ticked and smoking unticked.
        Activity details = edit(trip, EditTripStep.DETAILS);
        assertEquals("[false, false, false]", boxes(details, trip));
        View seats = details.findViewById(R.id.create_trip_details_edit_seats);
        seats.findViewById(R.id.increase_btn).performClick();
        saveBoxes(details, R.id.smoke_layout, R.id.pet_layout);
        assertTrue(TripDriver.serverTrip(trip.getDuration()).contains("\"SeatsTotal\":4"));
        assertTrue(details.isFinishing());
        Activity again = detailsFromTripScreen(trip);
        assertEquals("[false, true, true]", boxes(again, trip));
        saveBoxes(again, R.id.two_on_backseat_layout, R.id.smoke_layout);
        assertEquals("[true, false, true]", boxes(detailsFromTripScreen(trip), trip));

        // Automatic confirmation of bookings.
        Activity confirmation = edit(trip, EditTripStep.CONFIRMATION);
        confirmation.findViewById(R.id.confirm_auto_layout).performClick();
        AppHost.idle();
        confirmation.findViewById(R.id.confirm_done_btn).performClick();
        AppHost.idle();
        AppHost.idle();
        assertTrue(TripDriver.serverTrip(trip.getDuration()).contains("\"AutoConfirmation\":true"));

        // The driver's cars come from the profile (the seeded Kia Rio).
        Activity cars = edit(trip, EditTripStep.CARS);
        assertTrue(TripDriver.texts(TripDriver.step(cars).getView()).contains("Kia Rio"));
    }

    /** The ticked boxes of the details step, checked against the trip's fields on the server (Children stays as created). */
    private static String boxes(Activity details, TripRecord trip) throws Exception {
        int[] ids = {R.id.two_on_backseat_checkbox, R.id.smoke_checkbox, R.id.pet_checkbox};
        String[] fields = {"TwoOnBackseat", "Smoking", "Animals"};
        String saved = TripDriver.serverTrip(trip.getDuration());
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            shown.add(((CheckBox) details.findViewById(ids[i])).isChecked());
            assertTrue(fields[i] + " " + saved, saved.contains("\"" + fields[i] + "\":" + shown.get(i)));
        }
        assertTrue(saved, saved.contains("\"Children\":true"));
        return shown.toString();
    }

    /** The details step as the driver opens it again: the trip screen, its edit menu, "Trip details". */
    private static Activity detailsFromTripScreen(TripRecord trip) throws Exception {
        Activity screen = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TripInfoActivity.class)
                .putExtras(Screens.tripInfoScreen(trip.getDuration(), -1, -1).getArguments()));
        TripDriver.tap(screen.findViewById(R.id.edit_trip_btn));
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TripDriver.tap(TripInfoTest.clickable(TestData.withText(menu, "Trip details").get(0)));
        return AppHost.start(TripDriver.started(screen, EditTripActivity.class));
    }

    private static void saveBoxes(Activity details, int... rows) throws Exception {
        for (int row : rows) {
            details.findViewById(row).performClick();
            AppHost.idle();
        }
        TripDriver.tap(details.findViewById(R.id.continue_button));
    }

    /** Online payment switched on (as events and trip info open it), a card to bind, then saved. */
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

    /** The trip's car edited in place (the profile's car form), and "Add a car" for another one. */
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
