/*
 * Tests the feedback WebView activity opened from the contact-support row in settings. The loaded
 * URL carries the signed-in user's parameters. A form sent to the server, once the WebView client
 * hears of the page it lands on, ends the activity with a thanks toast and RESULT_OK. Other pages
 * keep the activity open, and back cancels it. Recreating the activity keeps a single fragment.
 * Robolectric's WebView only records URLs, so sendForm plays the browser over real HTTP, and the
 * tests call the client callbacks by hand.
 */
package belvario.carpool.ride.share.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.ui.settings.FeedbackWebViewActivity;
import belvario.carpool.ride.share.ui.settings.SettingsActivity;
import belvario.carpool.ride.share.ui.settings.SettingsTest;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** What the page's browser would do: fetch the page, send its form, return the page it lands on. */
    private static String sendForm(String pageUrl, String message) throws Exception {
        // Fetches the page, takes the first single-quoted action attribute, and POSTs the message
        // to it as form-urlencoded data: "The seat count is wrong" is sent as
        // message=The+seat+count+is+wrong. A double-quoted action would not match, and the
        // assertion would fail with the page text as its message. Returns the action URL as the
        // page a browser would land on.
        String page;
        try (InputStream in = new URL(pageUrl).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher action = Pattern.compile("action='([^']+)'").matcher(page);
        assertTrue(page, action.find());
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST instead of its default GET.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("message=" + java.net.URLEncoder.encode(message, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code is what completes the request, and the code must be 200.
        assertEquals(200, post.getResponseCode());
        return action.group(1);
    }

    /**
     * Opens SettingsActivity directly, taps contact support, and returns the
     * FeedbackWebViewActivity that SettingsTest.opened finds started. The flag only decides
     * whether AppHost.launch runs first; the first test passes false after signing in with SignIn.
     */
    private static Activity openContactSupport(boolean start) throws Exception {
        if (start) {
            AppHost.launch();
        }
        Activity settings = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.settings_contact_support).performClick();
        AppHost.idle();
        return SettingsTest.opened(settings, FeedbackWebViewActivity.class);
    }

    @Test
    public void contactSupportSendsTheFormAndClosesWithThanks() throws Exception {
        long userId = SignIn.asNewUser("+79160001601");
        Activity web = openContactSupport(false);
        WebView webView = web.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // the feedback page gets the device's and the signed-in user's parameters
        assertTrue(url, url.startsWith(web.getString(R.string.contact_support_link) + "?"));
        assertTrue(url, url.contains("user_id=" + userId));

        String landed = sendForm(url, "The seat count is wrong");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Telling the client that the landed form URL has started loading is what makes the
        // activity treat the feedback as sent.
        client.onPageStarted(webView, landed, null);
        AppHost.idle();

        // The server stores the message with a "support: " prefix.
        assertTrue(AppHost.server().feedback().contains("support: The seat count is wrong"));
        assertEquals(web.getString(R.string.feedback_sent_message), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }

    @Test
    public void otherPagesStayOpenAndBackCancels() throws Exception {
        Activity web = openContactSupport(true);
        WebView webView = web.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A page that starts and finishes loading without being the form's landing URL leaves the
        // activity open.
        client.onPageStarted(webView, web.getString(R.string.app_privacy_link), null);
        client.onPageFinished(webView, web.getString(R.string.app_privacy_link));
        AppHost.idle();
        assertTrue(!web.isFinishing());

        web.onBackPressed();
        AppHost.idle();
        // Pressing back without sending gives RESULT_CANCELED and finishes the activity.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }

    @Test
    public void aTurnedScreenKeepsOnePage() throws Exception {
        AppHost.launch();
        Activity settings = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.settings_contact_support).performClick();
        AppHost.idle();
        // The activity is built through an ActivityController from the intent that settings
        // started, so the test can call recreate(); setup() runs it through create, start and
        // resume.
        org.robolectric.android.controller.ActivityController<FeedbackWebViewActivity> web = org.robolectric.Robolectric
                .buildActivity(FeedbackWebViewActivity.class, SettingsTest.nextOf(settings, FeedbackWebViewActivity.class.getName()))
                .setup().visible();
        AppHost.idle();
        // the user turns the phone: the activity is made again from its saved state
        web.recreate();
        AppHost.idle();
        // If the recreated activity added its fragment again on top of the one restored from saved
        // state, this count would be 2.
        assertEquals(1, web.get().getSupportFragmentManager().getFragments().size());
    }
}
