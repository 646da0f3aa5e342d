/*
 * Tests binding and unbinding a bank card from the profile tab, and provides helpers the booking
 * tests share. sendForm acts as the payment page's browser over plain HTTP: it loads the page,
 * posts a card number to the form's action and returns the link in the answer. The test then
 * reports that link to the WebView client as a started page. cardRow finds the card row in a view
 * tree. The test tries a refused card first, then a good one, checks the server's list of binds
 * and finally unbinds through a confirm dialog.
 */
package belvario.carpool.ride.share.ui.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.booking.BookingTest;

/** The bank card row of the own profile: bind a card on the payment page, then unbind it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /** What the page's browser does: fetch the page, send its form, return the address it links to next. */
    public static String sendForm(String pageUrl) throws Exception {
        // The default card number ends in 1111, which are the last four digits the card row and
        // the server's bind list later show.
        return sendForm(pageUrl, "4111111111111111");
    }

    /** As above with that card number; null when the bank refuses it. */
    static String sendForm(String pageUrl, String number) throws Exception {
        String page;
        try (InputStream in = new URL(pageUrl).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The form's target is read from the single-quoted action attribute. If it is missing, the
        // page text becomes the failure message.
        Matcher action = Pattern.compile("action='([^']+)'").matcher(page);
        assertTrue(page, action.find());
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The number is sent as one form field. Turning output on makes HttpURLConnection send
            // a POST.
            out.write(("number=" + number).getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 counts as a refusal and gives null.
        if (post.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }
        String answer;
        try (InputStream in = post.getInputStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The next address is the first single-quoted href in the answer.
        Matcher next = Pattern.compile("href='([^']+)'").matcher(answer);
        assertTrue(answer, next.find());
        return next.group(1);
    }

    /**
     * Depth-first search of the view tree for the first BankCardItemView; returns null when there
     * is none.
     */
    public static BankCardItemView cardRow(View view) {
        if (view instanceof BankCardItemView) {
            return (BankCardItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BankCardItemView found = cardRow(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cardIsBoundOnThePaymentPageAndUnbound() throws Exception {
        SignIn.asNewUser("+79993000007");
        Activity tab = AppHost.start(NavigationActivity.createScreenIntent(RuntimeEnvironment.getApplication(),
                Screens.profileTabScreen()));
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("Add a bank card"));

        // Empties the queue of started intents, so the intent from the row's click is the next one
        // read.
        while (shadowOf(tab).getNextStartedActivity() != null) {
            // what the sign-in left behind
        }
        cardRow(tab.getWindow().getDecorView()).performClick();
        AppHost.idle();
        Activity web = AppHost.follow(tab);
        assertEquals(BankCardBindActivity.class, web.getClass());
        WebView webView = web.findViewById(R.id.web_view);
        // A card the bank refuses (a harmless mistake): the bind ends as failed, so back on the
        // profile the row offers a card again, and its page opens for a new bind.
        assertNull(sendForm(shadowOf(webView).getLastLoadedUrl(), "1234"));
        // After Back, the tab is paused and resumed by hand, with onPostResume called through
        // reflection, to mimic returning to it. The row is then checked for the add-card text
        // again.
        web.onBackPressed();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(tab);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(tab);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(tab, "onPostResume");
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("Add a bank card"));
        cardRow(tab.getWindow().getDecorView()).performClick();
        AppHost.idle();
        web = AppHost.follow(tab);
        webView = web.findViewById(R.id.web_view);
        // With a good card, sendForm returns the address the page moves to next.
        String landed = sendForm(shadowOf(webView).getLastLoadedUrl());
        // Reporting that address to the WebView client as a started page is what ends the bind and
        // finishes the page.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, landed, null);
        AppHost.idle();
        assertTrue(web.isFinishing());
        // The server's list of binds now holds a card containing 1111, the last four digits of the
        // default number.
        assertTrue(BookingTest.get("v1/payments/cards/binds", "+79993000007").contains("1111"));

        // Back on the profile the row shows the card; its right icon offers to unbind it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(tab);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(tab);
        AppHost.idle();
        // The row shows the number masked as four stars followed by the last four digits.
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("**** 1111"));
        cardRow(tab.getWindow().getDecorView()).findViewById(R.id.right_icon).performClick();
        AppHost.idle();
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertTrue(unbind.isShowing());
        ((android.support.v7.app.AlertDialog) unbind).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(BookingTest.get("v1/payments/cards/binds", "+79993000007").contains("1111"));
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).contains("Add a bank card"));
    }
}
