package belvario.carpool.ride.share.ui.createtrip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationFragment;
import belvario.carpool.ride.share.ui.createtrip.details.EditTripDetailsFragment;
import belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment;
import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentFragment;
import belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragment;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;
import belvario.carpool.ride.share.ui.events.TestData;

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

        // The price step plans the route again (GET /v1/trips/plan) and shows the total; the
        // route's row reads its distance with one unit.
        assertTrue(TripDriver.step(wizard) instanceof TripPriceFragment);
        java.util.List<String> texts = TripDriver.texts(TripDriver.step(wizard).getView());
        assertTrue(texts.toString(), texts.contains("RUB480") && texts.contains("~ 194 km"));

        // The segment to Tver one step up, saved with PUT v2/trips/{id}; then the payment step.
        android.view.ViewGroup rows = wizard.findViewById(R.id.trip_points_list);
        TripDriver.tap(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.increase_btn));
        assertTrue(TripDriver.texts(TripDriver.step(wizard).getView()).toString(),
                TripDriver.texts(TripDriver.step(wizard).getView()).contains("RUB490"));
        TripDriver.tap(wizard.findViewById(R.id.continue_btn));
        long tripId = ((TripRecord) created.getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP)).getDuration();
        assertTrue(TripDriver.serverTrip(tripId), TripDriver.serverTrip(tripId).contains("\"Value\":490.0"));
        assertTrue(TripDriver.step(wizard) instanceof CreateTripPaymentFragment);
    }

    /** An intermediate stop picked in the route step (the place search) goes to the server with the route. */
    @Test
    public void routeStepTakesAnIntermediateStop() throws Exception {
        Intent created = TripDriver.createTrip(1, 2, 10);
        Activity wizard = AppHost.start(created);
        TestData.withText(TripDriver.step(wizard).getView(), "Add an intermediate stop").get(0).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult request = shadowOf(wizard).getNextStartedActivityForResult();
        Activity picker = AppHost.start(request.intent);
        ((android.widget.EditText) picker.findViewById(R.id.locations_search_input)).setText("Vla");
        AppHost.idle();
        TestData.clickRow(picker, "Vladimir");
        shadowOf(wizard).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle();

        // The route is sent with the price step (PUT v2/trips/{id}).
        TripDriver.tap(TripDriver.step(wizard).getView().findViewById(R.id.continue_button));
        assertTrue(TripDriver.step(wizard) instanceof TripPriceFragment);
        TripDriver.tap(wizard.findViewById(R.id.continue_btn));
        long tripId = ((TripRecord) created.getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP)).getDuration();
        String saved = TripDriver.serverTrip(tripId);
        assertTrue(saved, saved.indexOf("\"Name\":\"Moscow\"") < saved.indexOf("\"Name\":\"Vladimir\"")
                && saved.indexOf("\"Name\":\"Vladimir\"") < saved.indexOf("\"Name\":\"Tver\""));
    }

    /**
     * For a driver without a car: route, price, payment (offered, left off), details,
     * description, a new car, confirmation; then the trip is published and My trips offers to
     * repeat it.
     */
    @Test
    public void newDriverGoesThroughEveryStepAndPublishes() throws Exception {
        Activity tab = TripDriver.openCreateTrip(TripDriver.startAsNewDriver("+79994000001"), 1, 2,
                System.currentTimeMillis() + 3 * 86400000L, 9 * 3600000L);
        // With no trips of their own yet, the tab offers nothing to copy.
        assertTrue(!AppHost.visibleTexts(tab).contains("Repeat the last trip"));
        TripDriver.acceptWarning(tab, TripDriver.tapCreate(tab));
        Intent created = TripDriver.started(tab, PostCreateTripActivity.class);
        long tripId = ((TripRecord) created.getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP)).getDuration();
        Activity wizard = AppHost.start(created);

        TripDriver.tap(TripDriver.step(wizard).getView().findViewById(R.id.continue_button));
        TripDriver.tap(TripDriver.step(wizard).getView().findViewById(R.id.continue_btn));
        // Online payment is offered while off, with the server's lowest fine level.
        assertTrue(TripDriver.step(wizard) instanceof CreateTripPaymentFragment);
        assertTrue(TripDriver.texts(TripDriver.step(wizard).getView()).toString(), TripDriver.texts(TripDriver.step(wizard).getView())
                .contains("Turn on online payment: discounts start from level 10."));
        TripDriver.tap(TripDriver.step(wizard).getView().findViewById(R.id.continue_button));
        assertTrue(TripDriver.step(wizard) instanceof EditTripDetailsFragment);
        TripDriver.tap(TripDriver.step(wizard).getView().findViewById(R.id.continue_button));
        ((EditText) TripDriver.step(wizard).getView().findViewById(R.id.create_trip_description_text)).setText("Music on request");
        TripDriver.tap(TripDriver.step(wizard).getView().findViewById(R.id.continue_button));

        // No car yet, so the wizard asks for one (the profile's car form inside the step).
        assertTrue(TripDriver.step(wizard) instanceof AddCarFragment);
        TripDriver.fillCar(wizard, "Kia", "Rio", "2023");
        TripDriver.tap(wizard.findViewById(R.id.car_add_new_button));
        assertTrue(TripDriver.step(wizard) instanceof TripConfirmationFragment);
        // Each step is added over the ones before it (seven by now) and hides them.
        assertTrue(((FragmentActivity) wizard).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.container && AppHost.covers(f.getView())).count() == 7);
        wizard.findViewById(R.id.confirm_auto_layout).performClick();
        TripDriver.tap(wizard.findViewById(R.id.confirm_done_btn));

        String saved = TripDriver.serverTrip(tripId);
        assertTrue(saved, saved.contains("\"Name\":\"Kia Rio\"") && saved.contains("Music on request")
                && saved.contains("\"AutoConfirmation\":true"));
        // The wizard closes and the main screen shows My trips with the offer to repeat the trip.
        assertTrue(wizard.isFinishing());
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("Repeat trip"));
    }

    @Test
    public void descriptionStepSavesToServer() throws Exception {
        TripRecord trip = TripDriver.createTrip(1, 2, 5).getParcelableExtra(PostCreateTripActivity.EXTRA_TRIP);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditTripActivity.class);
        edit.putExtras(Screens.editTripScreen(trip, EditTripStep.DESCRIPTION).getArguments());
        Activity editor = AppHost.start(edit);

        // Over 1000 characters is refused with a message, and nothing is sent.
        ((EditText) editor.findViewById(R.id.create_trip_description_text)).setText(new String(new char[1001]).replace('\0', 'a'));
        TripDriver.tap(TripDriver.step(editor).getView().findViewById(R.id.continue_button));
        assertTrue(ShadowToast.getTextOfLatestToast(), "The description must be at most 1000 characters".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!editor.isFinishing() && !TripDriver.serverTrip(trip.getDuration()).contains("aaaa"));

        ((EditText) editor.findViewById(R.id.create_trip_description_text)).setText("Two bags fit in the trunk");
        TripDriver.step(editor).getView().findViewById(R.id.continue_button).performClick();
        AppHost.idle();
        AppHost.idle();

        // PUT v2/trips/{id} carries the text; the one-step editor closes.
        assertTrue(TripDriver.serverTrip(trip.getDuration()).contains("Two bags fit in the trunk"));
        assertTrue(editor.isFinishing());
    }
}
