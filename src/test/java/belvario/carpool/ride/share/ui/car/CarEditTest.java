/*
 * Checks car editing inside profile edit and on the standalone car screen, and confirms each
 * change by reading the profile back over HTTP. Each test seeds one car through
 * CarRemoveTest.createCar, then serverCar fetches the user's profile with a bearer token and
 * returns the first entry of its Cars array. The first test changes the year in the car form
 * hosted by profile edit and submits the profile. The second starts the standalone screen with a
 * RideSearchParams describing the seeded car and checks that a brand without a model is refused
 * with a toast before a full change is saved.
 */
package belvario.carpool.ride.share.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.profile.ProfileTabTest;
import belvario.carpool.ride.share.ui.widgets.dialog.ImageSourceDialog;

/** Edit a car: from the edit-profile screen, and on its own (route "edit_car"); the server keeps the change. */
@RunWith(RobolectricTestRunner.class)
public class CarEditTest {

    /** The user's only car as the server's profile has it. */
    private static JsonObject serverCar(String phone, long userId) throws Exception {
        // baseUrl is joined straight to "v1/...", so it must end with a slash for the path to be
        // right.
        HttpURLConnection get = (HttpURLConnection) new URL(AppHost.server().baseUrl()
                + "v1/users/" + userId + "/profile").openConnection();
        // A fresh token is requested for the phone on each call, independent of the app's own
        // sign-in.
        get.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(phone));
        // try-with-resources closes the reader; HttpURLConnection.getInputStream throws
        // IOException on an error status, failing the test there.
        try (Reader in = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            // Takes index 0 of Result.Profile.Cars; with no cars, JsonArray.get(0) throws
            // IndexOutOfBoundsException.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("Result").getAsJsonObject("Profile")
                    .getAsJsonArray("Cars").get(0).getAsJsonObject();
        }
    }

    private static String name(JsonObject car, String part) {
        // Brand and Model are nested objects whose display text is their "Name" string.
        return car.getAsJsonObject(part).get("Name").getAsString();
    }

    @Test
    public void yearEditedFromProfileEditIsSavedOnServer() throws Exception {
        long userId = SignIn.asNewUser("+79996000021");
        CarRemoveTest.createCar("+79996000021", userId);
        Activity edit = CarRemoveTest.openEdit();
        // 2017 is the year createCar seeds, so its presence shows the seeded car was loaded.
        assertTrue(AppHost.visibleTexts(edit).toString(), AppHost.visibleTexts(edit).contains("2017"));

        // The empty car container leaves the form to be seen; the car form covers it.
        assertNull(edit.findViewById(R.id.profile_edit_car_container).getBackground());
        // Opens the car form inside profile_edit_car_container.
        edit.findViewById(R.id.car_edit).performClick();
        AppHost.idle();
        assertTrue(AppHost.covers(((FragmentActivity) edit).getSupportFragmentManager()
                .findFragmentById(R.id.profile_edit_car_container).getView()));
        // pick is given the profile edit activity, since that activity hosts the car form and
        // receives the picker's result.
        CarAddTest.pick(edit, R.id.year, "2022");
        // Back leaves the car form before the profile's submit menu item is clicked.
        edit.onBackPressed();
        AppHost.idle();
        shadowOf(edit).clickMenuItem(R.id.app_bar_submit);
        AppHost.idle();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(edit).toString(), edit.isFinishing());
        // The server's car year has moved from the seeded 2017 to 2022.
        assertEquals(2022, serverCar("+79996000021", userId).get("Year").getAsInt());
    }

    @Test
    public void standaloneEditRefusesABrandWithoutModelThenSaves() throws Exception {
        long userId = SignIn.asNewUser("+79996000022");
        long carId = CarRemoveTest.createCar("+79996000022", userId);
        // The route's car, as the events screen hands it on ("add a photo of your car").
        RideSearchParams car = RideSearchParams.builder().maxResults(carId).sortKey(SortKey.of(1, "Lada"))
                .sortOrder(SortOrder.of(101, "Vesta")).limit(2017).offset(0xFFFFFF).build();
        // The screen reads the car from the arguments editCarStandaloneScreen builds from these
        // params.
        FragmentActivity edit = (FragmentActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                CarEditStandaloneActivity.class).putExtras(Screens.editCarStandaloneScreen(car).getArguments()));
        // The screen opens the photo picker once; the user closes it.
        ((DialogFragment) ProfileTabTest.shown(edit.getSupportFragmentManager(), ImageSourceDialog.class)).getDialog().cancel();
        AppHost.idle();

        // A new brand drops the model: the car is refused until a model is chosen.
        CarAddTest.pick(edit, R.id.brand, "Kia");
        shadowOf(edit).clickMenuItem(R.id.app_bar_submit);
        AppHost.idle();
        assertFalse(edit.isFinishing());
        // The refusal keeps the screen open and explains itself with this toast text.
        assertEquals("Check the car details", ShadowToast.getTextOfLatestToast());

        CarAddTest.pick(edit, R.id.model, "Rio");
        shadowOf(edit).clickMenuItem(R.id.app_bar_submit);
        AppHost.idle();
        AppHost.idle();
        // With a model chosen the same submit now finishes the screen.
        assertTrue(edit.isFinishing());
        JsonObject saved = serverCar("+79996000022", userId);
        // Brand and model names are joined the way the profile list shows them.
        assertEquals("Kia Rio", name(saved, "Brand") + " " + name(saved, "Model"));
    }
}
