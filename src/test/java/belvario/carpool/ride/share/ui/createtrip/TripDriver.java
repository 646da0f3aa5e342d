package belvario.carpool.ride.share.ui.createtrip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.NavigationActivity;

/**
 * Test steps shared by the create, edit and repeat trip tests: the app's start with a signed-in
 * driver, the create-trip tab opened on a route (as a notification or deep link opens it), the
 * service-closed warning, and reading a trip back from the server stand-in.
 */
final class TripDriver {
    /** A seeded driver (Anna, her own car and trips); the tests create their own trips for her. */
    static final String DRIVER_PHONE = "+79990000002";

    private TripDriver() {
    }

    /** The app's start, then the driver's sign-in; returns the main screen. */
    static Activity startSignedIn() throws Exception {
        Activity main = AppHost.launch();
        SignIn.asNewUser(DRIVER_PHONE);
        return main;
    }

    /** A new user's sign-in (with registration), then the app's start up to the main screen. */
    static Activity startAsNewDriver(String phone) throws Exception {
        SignIn.asNewUser(phone);
        Activity main = AppHost.launch();
        for (int i = 0; i < 3 && !(main instanceof NavigationActivity); i++) {
            main = AppHost.launch();
        }
        return main;
    }

    /** Clicks the view and lets the server's answers and the screens that follow settle. */
    static void tap(View v) throws Exception {
        v.performClick();
        for (int i = 0; i < 3; i++) {
            AppHost.idle();
        }
    }

    /** Fills the car form of the screen: brand, model and year from the server's lists, the first colour. */
    static void fillCar(Activity screen, String brand, String model, String year) throws Exception {
        String[] texts = {brand, model, year};
        int[] fields = {R.id.brand, R.id.model, R.id.year};
        for (int f = 0; f < fields.length; f++) {
            if (texts[f] == null) {
                continue;
            }
            screen.findViewById(fields[f]).performClick();
            AppHost.idle();
            Intent request = shadowOf(screen).getNextStartedActivity();
            Activity list = AppHost.start(request);
            ViewGroup rows = list.findViewById(R.id.locations_list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts[f].equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                    rows.getChildAt(i).performClick();
                }
            }
            shadowOf(screen).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
            AppHost.idle();
        }
        if (brand != null) {
            screen.findViewById(R.id.color).performClick();
            AppHost.idle();
            firstClickable(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
            AppHost.idle();
        }
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the create-trip tab with a route and departure (the route the app's events use). */
    static Activity openCreateTrip(Activity main, long from, long to, long day, long time) throws Exception {
        Intent open = NavigationActivity.createScreenIntent(RuntimeEnvironment.getApplication(),
                Screens.createTripFirstStepScreen(from, to, day, time));
        if (main instanceof NavigationActivity) {
            // The running main screen gets the intent, as with FLAG_ACTIVITY_SINGLE_TOP on a device.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, open);
            AppHost.idle();
            AppHost.idle();
            return main;
        }
        Activity a = AppHost.start(open);
        AppHost.idle();
        return a;
    }

    /** Taps Create and returns the service-closed warning it asks for (request 103). */
    static ShadowActivity.IntentForResult tapCreate(Activity tab) throws Exception {
        while (shadowOf(tab).getNextStartedActivityForResult() != null) {
            // what the sign-in left behind
        }
        tab.findViewById(R.id.create_trip).performClick();
        AppHost.idle();
        return shadowOf(tab).getNextStartedActivityForResult();
    }

    /** The warning's Continue button, and its result delivered back to the screen that asked. */
    static void acceptWarning(Activity asker, ShadowActivity.IntentForResult warning) throws Exception {
        Activity w = AppHost.start(warning.intent);
        w.findViewById(R.id.service_closed_continue_button).performClick();
        shadowOf(asker).receiveResult(warning.intent, shadowOf(w).getResultCode(), shadowOf(w).getResultIntent());
        for (int i = 0; i < 3; i++) {
            AppHost.idle();
        }
    }

    /** Signs the driver in and creates a trip through the create-trip tab; returns the wizard's intent. */
    static Intent createTrip(long from, long to, int daysAhead) throws Exception {
        Activity tab = openCreateTrip(startSignedIn(), from, to,
                System.currentTimeMillis() + daysAhead * 86400000L, 9 * 3600000L);
        acceptWarning(tab, tapCreate(tab));
        return started(tab, belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity.class);
    }

    /** The last activity of the given class that the screen started, or null. */
    static Intent started(Activity from, Class<?> type) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** The step fragment the wizard shows in its container. */
    static Fragment step(Activity wizard) {
        return ((FragmentActivity) wizard).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Visible texts of one view tree. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || !v.isShown()) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The trip as the server stand-in returns it (GET /v1/trips/{id}), as JSON text. */
    static String serverTrip(long tripId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "v1/trips/" + tripId).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
