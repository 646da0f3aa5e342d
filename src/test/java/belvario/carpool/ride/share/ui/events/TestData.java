package belvario.carpool.ride.share.ui.events;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import belvario.carpool.ride.share.host.AppHost;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test data made through the server stand-in's REST API, as other users of the app would make it. */
public final class TestData {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int phones = (int) (System.nanoTime() % 100000);

    public final String token;
    public final long id;

    private TestData(String token, long id) {
        this.token = token;
        this.id = id;
    }

    /** A new phone number, one a call, so that each test has its own users. */
    public static String newPhone() {
        return String.format("+7977%07d", ++phones);
    }

    /** The user of that phone (made on first use), with a session of its own. */
    public static TestData of(String phone) throws Exception {
        String token = AppHost.server().signInAs(phone);
        long id = call(token, "GET", "/v1/users/0/profile", null).getAsJsonObject("Result")
                .getAsJsonObject("Profile").get("Id").getAsLong();
        return new TestData(token, id);
    }

    /** A user of that phone (made on first use) with a name. */
    public static TestData user(String phone, String name) throws Exception {
        TestData u = of(phone);
        u.call("POST", "/v1/users/" + u.id + "/profile", "{\"name\":\"" + name + "\",\"surname\":\"Test\",\"gender\":\"male\"}");
        return u;
    }

    /** Offers a trip from place `from` to place `to` (seed place ids) in `days` days; its id. */
    public long offerTrip(int from, int to, int days, boolean autoConfirm) throws Exception {
        String time = java.time.Instant.now().plusSeconds(days * 86400L).toString();
        return call("POST", "/v2/trips", "{\"locations\":[{\"id\":" + from + ",\"time\":\"" + time + "\"},{\"id\":" + to
                + "}],\"price\":700,\"n_seats\":3,\"auto_confirmation\":" + autoConfirm + "}")
                .getAsJsonObject("Result").get("TripId").getAsLong();
    }

    /** Asks for a seat on the trip; the request's id. */
    public long book(long tripId) throws Exception {
        return call("POST", "/v1/trips/" + tripId + "/requests", "{}").getAsJsonObject("Result").get("RequestId").getAsLong();
    }

    /**
     * From the app's start: the main screen, signed in as this user (through the app's own phone
     * sign-in), with the tab of that id (R.id.navigation_*) chosen.
     */
    public android.app.Activity openTab(String phone, int tabId) throws Exception {
        android.app.Activity main = AppHost.launch();
        belvario.carpool.ride.share.host.SignIn.asNewUser(phone);
        for (int i = 0; i < 3 && !(main instanceof belvario.carpool.ride.share.ui.NavigationActivity); i++) {
            main = AppHost.launch();
        }
        main.findViewById(tabId).performClick();
        AppHost.idle();
        return main;
    }

    /** Offers a trip with that JSON's extra fields (e.g. payment options) leaving `hours` from now; its id. */
    public long offerTripIn(int from, int to, int hours, String extra) throws Exception {
        String time = java.time.Instant.now().plusSeconds(hours * 3600L).toString();
        return call("POST", "/v2/trips", "{\"locations\":[{\"id\":" + from + ",\"time\":\"" + time + "\"},{\"id\":" + to
                + "}],\"price\":700,\"n_seats\":3," + extra + "}").getAsJsonObject("Result").get("TripId").getAsLong();
    }

    /** Installs an app on the device that opens intents of that action and URI scheme (a dialer, a browser), or of no data when the scheme is null (a camera). */
    public static void installHandler(String action, String scheme) throws Exception {
        android.content.ComponentName handler = new android.content.ComponentName("handler." + (scheme == null ? action : scheme), "Handler");
        org.robolectric.shadows.ShadowPackageManager pm =
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(handler);
        android.content.IntentFilter filter = new android.content.IntentFilter(action);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(handler, filter);
    }

    /** Clicks the list row (the card) holding that text. */
    public static void clickRow(android.app.Activity activity, String text) throws Exception {
        row(activity, text).performClick();
        AppHost.idle();
    }

    /** The list row (the card) holding that text. */
    public static android.view.View row(android.app.Activity activity, String text) {
        java.util.List<android.view.View> found = withText(activity.getWindow().getDecorView(), text);
        if (found.isEmpty()) {
            throw new AssertionError(text + " not in " + AppHost.visibleTexts(activity));
        }
        android.view.View row = found.get(0);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    /** The views under root showing that text. */
    public static java.util.List<android.view.View> withText(android.view.View root, String text) {
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(withText(((android.view.ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    public JsonObject call(String method, String path, String json) throws Exception {
        return call(token, method, path, json);
    }

    private static JsonObject call(String token, String method, String path, String json) throws Exception {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url("http://127.0.0.1:" + AppHost.PORT + path)
                .header("Authorization", "Bearer " + token).method(method, body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IllegalStateException(method + " " + path + ": " + response.code() + " " + text);
            }
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }
}
