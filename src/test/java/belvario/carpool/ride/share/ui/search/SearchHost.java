package belvario.carpool.ride.share.ui.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivity;

/** Steps of the search part's tests, done on the app's own screens as a user does them. */
public final class SearchHost {

    private SearchHost() {
    }

    /** Drivers take the part's phones +79992000050 .. +79992000099 in turn. */
    private static int phones;

    /** Another user, named so, offers a trip between two places (seed ids) in some days; its id. */
    public static long offerTrip(String driver, int from, int to, int days) throws Exception {
        String token = AppHost.server().signInAs(String.format("+799920000%02d", 50 + phones++ % 50));
        long id = call(token, "GET", "/v1/users/0/profile", null).getAsJsonObject("Profile").get("Id").getAsLong();
        call(token, "POST", "/v1/users/" + id + "/profile", "{\"name\":\"" + driver + "\",\"surname\":\"Test\",\"gender\":\"male\"}");
        String time = java.time.Instant.now().plusSeconds(days * 86400L).toString();
        return call(token, "POST", "/v2/trips", "{\"locations\":[{\"id\":" + from + ",\"time\":\"" + time
                + "\"},{\"id\":" + to + "}],\"price\":700,\"n_seats\":3}").get("TripId").getAsLong();
    }

    /** A call of the server's REST API as that user (json: the body or null); its "Result". */
    public static JsonObject call(String token, String method, String path, String json) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + AppHost.PORT + path)
                .header("Authorization", "Bearer " + token)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("Result");
        }
    }

    /** The main screen (its search tab), past the tutorial if a first start shows it. */
    public static Activity main() throws Exception {
        Activity shown = AppHost.launch();
        return shown instanceof TutorialActivity ? AppHost.launch() : shown;
    }

    /**
     * The main screen of a new user signed in through the app's phone sign-in (SignIn): the app
     * opened, signed in, left and opened again, as a user does.
     */
    public static Activity mainSignedIn(String phone) throws Exception {
        Activity first = main();
        SignIn.asNewUser(phone);
        // Leaving the first main screen frees the app's router for the one opened next.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(first);
        while (shadowOf(first).getNextStartedActivity() != null) {
            // what the sign-in left behind
        }
        AppHost.idle();
        return main();
    }

    /** Taps the From or To field, types the query in the city picker it opens and taps the city named. */
    public static void pick(Activity main, int field, String query, String city) throws Exception {
        main.findViewById(field).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = AppHost.start(request.intent);
        ((EditText) picker.findViewById(R.id.locations_search_input)).setText(query);
        AppHost.idle();
        tapRow(picker, R.id.locations_list, city);
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle();
    }

    /** Lays the list out and taps the first row with a text that holds the given one. */
    public static void tapRow(Activity activity, int listId, String text) {
        tapRow(activity.getWindow().getDecorView(), listId, text);
    }

    public static void tapRow(View root, int listId, String text) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view of the tab's child screen of that class (search form or results), the last one opened. */
    public static View screen(Activity main, Class<?> type) {
        View shown = null;
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.isVisible()) {
                    shown = child.getView();
                }
            }
        }
        if (shown == null) {
            throw new AssertionError("not shown: " + type.getSimpleName());
        }
        return shown;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
