package belvario.carpool.ride.share.ui.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;

/** B1: booking seats from the trip screen, cash or card, and the promo code rules. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Test
    public void bookingWithCashFromTheTripScreenSendsARequest() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79990000003");
        Activity trip = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TripInfoActivity.class)
                .putExtras(Screens.tripInfoScreen(105, 8, 1).getArguments()));
        find(trip.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();
        Activity warning = AppHost.follow(trip);
        Intent warningIntent = warning.getIntent();
        find(warning.getWindow().getDecorView(), "Continue").performClick();
        shadowOf(trip).receiveResult(warningIntent, shadowOf(warning).getResultCode(), null);
        AppHost.idle();
        Activity booking = AppHost.follow(trip);
        assertEquals(BookingActivity.class, booking.getClass());
        assertTrue(AppHost.visibleTexts(booking).toString(), AppHost.visibleTexts(booking).contains("RUB500"));

        booking.findViewById(R.id.payment_type_cash).performClick();
        find(booking.getWindow().getDecorView(), "Book").performClick();
        AppHost.idle();

        assertTrue(booking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(booking).getResultCode());
        String asPassenger = get("v1/trips/105", "+79990000003");
        assertTrue(asPassenger, asPassenger.contains("\"Status\":\"PENDING\""));
    }

    @Test
    public void promoCodeMustBeGivenAndKnown() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79990000003");
        Activity booking = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class)
                .putExtras(BookingActivity.createArguments(104, 1, 7, 1)));
        TextInputLayout layout = (TextInputLayout) booking.findViewById(R.id.promo_code_edit_layout);

        booking.findViewById(R.id.promo_code_apply_button).performClick();
        AppHost.idle();
        assertEquals("Enter a promo code", String.valueOf(layout.getError()));

        ((EditText) booking.findViewById(R.id.promo_code_edit_text)).setText("NOSUCHCODE");
        booking.findViewById(R.id.promo_code_apply_button).performClick();
        AppHost.idle();
        assertEquals("This promo code cannot be applied", String.valueOf(layout.getError()));
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String get(String path, String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(phone));
        try (Scanner s = new Scanner(new InputStreamReader(c.getInputStream(), "UTF-8")).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
