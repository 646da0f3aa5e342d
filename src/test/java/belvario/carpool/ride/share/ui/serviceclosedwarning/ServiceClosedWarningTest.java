/*
 * Robolectric tests of the service-closed warning screen, started directly by intent over a
 * launched app. More info opens a web view page and leaves the warning open. Continue then
 * finishes the warning with RESULT_OK. The link to the other app starts an ACTION_VIEW intent and
 * finishes with RESULT_CANCELED, so the caller can tell the two exits apart.
 */
package belvario.carpool.ride.share.ui.serviceclosedwarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.settings.SettingsTest;
import belvario.carpool.ride.share.ui.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class ServiceClosedWarningTest {

    /**
     * The app is launched first; the warning is then started on its own by intent rather than
     * reached through the app's navigation.
     */
    private static Activity openWarning() throws Exception {
        AppHost.launch();
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ServiceClosedWarningActivity.class));
    }

    @Test
    public void moreInfoOpensTheNewsPageAndContinueConfirms() throws Exception {
        Activity warning = openWarning();
        warning.findViewById(R.id.service_closed_more_info_button).performClick();
        AppHost.idle();
        // opened drains the warning's started intents, idling between rounds, until one for
        // WebViewActivity appears, then starts that screen.
        Activity page = SettingsTest.opened(warning, WebViewActivity.class);
        WebView webView = page.findViewById(R.id.web_view);
        // The shadow records the last URL passed to the WebView for loading; nothing is fetched.
        assertEquals("https://carpool.example/blablacar?apps=1", shadowOf(webView).getLastLoadedUrl());
        List<String> texts = AppHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.belvario_and_blablacar_web_title)));
        // More info must not finish the warning, so continue can still be tapped afterwards.
        assertTrue(!warning.isFinishing());

        warning.findViewById(R.id.service_closed_continue_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(warning).getResultCode());
        assertTrue(warning.isFinishing());
    }

    @Test
    public void theOtherAppLinkLeavesWithoutConfirming() throws Exception {
        Activity warning = openWarning();
        warning.findViewById(R.id.service_closed_go_to_blabla_button).performClick();
        Intent view = shadowOf(warning).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://redirect.example/n281984766", view.getDataString());
        // Leaving through the link gives RESULT_CANCELED, unlike continue's RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(warning).getResultCode());
        assertTrue(warning.isFinishing());
    }
}
