/*
 * Signs a user in on the search screen, checks that the banner's title and text are shown, and
 * taps its button to confirm that it starts the profile editor exactly once.
 */
package belvario.carpool.ride.share.ui.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;
import belvario.carpool.ride.share.ui.search.SearchHost;

@RunWith(RobolectricTestRunner.class)
public class PlateTest {

    @Test
    public void aSignedInUserSeesTheSearchBannerAndItsButtonOpensItsScreen() throws Exception {
        Activity main = SearchHost.mainSignedIn("+79992000003");
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Verify your phone"));
        assertTrue(texts.toString(), texts.contains("Drivers trust verified passengers more."));

        // The button is found by its exact text through the depth-first find below; if it is
        // missing, find returns null and the click throws a NullPointerException.
        find(main.getWindow().getDecorView(), "Verify").performClick();
        AppHost.idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The banner's link (GET /v1/users/{id}/banners) names the profile editor.
        assertEquals(ProfileEditActivity.class.getName(), opened.getComponent().getClassName());
        // One tap opens it once.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Searches depth-first over the view tree in child order and returns the first TextView whose
     * whole text equals the given string, or null when none does; hidden views are not skipped.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
}
