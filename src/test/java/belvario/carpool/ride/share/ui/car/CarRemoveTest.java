/*
 * Deletes a seeded car from profile edit and checks that it is gone from the open screen and from
 * a newly started one. createCar posts a fixed car to the user's cars endpoint with a bearer token
 * and returns the id from the reply; openEdit starts profile edit with the navigation arguments.
 * CarEditTest reuses both helpers to seed and open its screens.
 */
package belvario.carpool.ride.share.ui.car;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;

/** Remove a car from the edit-profile screen: the server deletes it and the list drops it. */
@RunWith(RobolectricTestRunner.class)
public class CarRemoveTest {

    /** The user's own car, created through the server's API (Lada Vesta, 2017); returns its id. */
    static long createCar(String phone, long userId) throws Exception {
        // POSTs to the user's cars collection, built from baseUrl the same way serverCar builds
        // its profile URL.
        HttpURLConnection post = (HttpURLConnection) new URL(AppHost.server().baseUrl()
                + "v1/users/" + userId + "/profile/cars").openConnection();
        post.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream for the JSON body to be sent.
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(phone));
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            // The profile lists brand 1 and model 101 as "Lada Vesta", as the test below asserts.
            out.write("{\"brand_id\":1,\"model_id\":101,\"year\":2017,\"color\":\"FFFFFF\"}".getBytes(StandardCharsets.UTF_8));
        }
        // Any status below 300 counts as created; otherwise the test stops before reading the
        // body.
        assertTrue(post.getResponseCode() < 300);
        try (Reader in = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            // The new car's id is read from Result.CarId.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("Result").get("CarId").getAsLong();
        }
    }

    /**
     * Each call starts a new activity instance, which loads the profile again.
     */
    static Activity openEdit() throws Exception {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ProfileEditActivity.class)
                .putExtras(Screens.editProfileScreen().getArguments()));
    }

    @Test
    public void deletedCarLeavesListAndServer() throws Exception {
        long userId = SignIn.asNewUser("+79161100601");
        createCar("+79161100601", userId);
        Activity edit = openEdit();
        assertTrue(AppHost.visibleTexts(edit).toString(), AppHost.visibleTexts(edit).contains("Lada Vesta"));

        edit.findViewById(R.id.car_delete).performClick();
        // Idling lets the delete's result reach the list before it is read.
        AppHost.idle();
        assertFalse(AppHost.visibleTexts(edit).contains("Lada Vesta"));
        // A second, newly started profile edit shows that the deletion held beyond the open
        // screen.
        assertFalse(AppHost.visibleTexts(openEdit()).contains("Lada Vesta"));
    }
}
