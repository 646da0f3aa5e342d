/*
 * Signs in a new user and opens the promo codes screen from settings, which first shows the empty
 * message. Codes are then checked straight against the server's coupon endpoint for a trip, as
 * booking does. The screen is opened again and must list only the accepted code with its
 * description. Finally its Info button must start a browser intent for that code's page.
 */
package belvario.carpool.ride.share.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.ui.settings.promocodes.MyPromocodesActivity;

@RunWith(RobolectricTestRunner.class)
public class PromoCodesTest {

    /**
     * One phone serves both the app sign-in and the direct server calls, so checked codes belong
     * to the user whose screen is shown.
     */
    private static final String PHONE = "+79160001401";

    private static Activity openPromoCodes(Activity settings) throws Exception {
        settings.findViewById(R.id.settings_promo_codes).performClick();
        AppHost.idle();
        return SettingsTest.opened(settings, MyPromocodesActivity.class);
    }

    /** The booking screen's promo code check: a known code joins the user's codes. */
    private static int checkCode(String code) throws Exception {
        // A GET on trip 101's coupon path with the code appended; getResponseCode sends the
        // request and returns the status without reading the body.
        HttpURLConnection c = (HttpURLConnection) new URL(
                AppHost.server().baseUrl() + "v1/trips/101/coupons/" + code).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(PHONE));
        return c.getResponseCode();
    }

    @Test
    public void showsTheCodesTheUserHasUsed() throws Exception {
        SignIn.asNewUser(PHONE);
        Activity settings = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        Activity screen = openPromoCodes(settings);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.empty_promo_codes)));

        // The known code returns 200 and the unknown one 404; only the first is then expected on
        // the screen.
        assertEquals(200, checkCode("ROAD100"));
        assertEquals(404, checkCode("NOSUCHCODE"));
        // The screen is reopened from settings, so its list is loaded again after the checks.
        screen = openPromoCodes(settings);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("ROAD100"));
        assertTrue(texts.toString(), texts.contains("100 off one booking"));
        assertTrue(texts.toString(), !texts.contains("NOSUCHCODE"));

        screen.findViewById(R.id.plate_info_button).performClick();
        AppHost.idle();
        // "Info" opens the code's page in a browser tab
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, info.getAction());
        // The page URL is the server base URL, then promo/, then the code.
        assertEquals(AppHost.server().baseUrl() + "promo/ROAD100", info.getDataString());
    }
}
