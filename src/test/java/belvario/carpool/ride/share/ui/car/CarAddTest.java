/*
 * Drives the add-car flow end to end under Robolectric: a new user opens profile edit, taps add
 * car, and the test starts the recorded CarAddActivity intent itself. pick and pickFirstColour
 * fill the four car fields in order, and the add button is checked while only the brand is set and
 * again once all four are set. Each picker screen's result is fed back by hand with receiveResult.
 * After saving, profile edit is started again from the same intent to check that the car is listed
 * and that submitting the profile finishes the screen.
 */
package belvario.carpool.ride.share.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;

/** Add a car from the edit-profile screen: brand, model and year from the server's lists, a colour, then save. */
@RunWith(RobolectricTestRunner.class)
public class CarAddTest {

    /** Opens a picker field's list screen, taps the row showing the text and hands the result back. */
    static void pick(Activity car, int field, String text) throws Exception {
        // The click only records the started activity in the shadow; idling first runs any posted
        // work so the intent is queued before it is read.
        car.findViewById(field).performClick();
        AppHost.idle();
        // getNextStartedActivity pops the intent, so it is read once and kept as the request that
        // receiveResult later answers.
        Intent request = shadowOf(car).getNextStartedActivity();
        Activity list = AppHost.start(request);
        RecyclerView rows = list.findViewById(R.id.locations_list);
        View row = null;
        // Only rows the RecyclerView has laid out as children are checked, and each is cast to
        // TextView; if several rows match, the last one wins.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (text.equals(((TextView) child).getText().toString())) {
                row = child;
            }
        }
        // On failure the message lists every visible text of the list screen, showing what the
        // server did offer.
        assertTrue(text + " not listed: " + AppHost.visibleTexts(list), row != null);
        row.performClick();
        // Hands the list's result code and data to the car screen as the answer to the original
        // request, since the list screen was started by the test and not by the car screen.
        shadowOf(car).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppHost.idle();
    }

    private static void pickFirstColour(FragmentActivity car) throws Exception {
        car.findViewById(R.id.color).performClick();
        AppHost.idle();
        // If no ColorPicker is found, find returns null and the test fails on the next line.
        DialogFragment picker = find(car.getSupportFragmentManager().getFragments());
        // The dialog window's decor view is the root of the whole dialog tree, so the search below
        // covers every swatch.
        ViewGroup swatches = (ViewGroup) picker.getDialog().getWindow().getDecorView();
        // The first view with a click listener in depth-first child order is taken, so which
        // colour is chosen follows the swatch layout order.
        firstClickable(swatches).performClick();
        AppHost.idle();
    }

    /**
     * Searches depth-first, checking each fragment before its child fragments, and returns the
     * first ColorPicker it meets, or null when none is attached.
     */
    private static DialogFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof ColorPicker) {
                return (DialogFragment) f;
            }
            DialogFragment inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Depth-first: a view with a listener is returned before its children are searched; a leaf
     * without one, or a group with no clickable descendant, gives null.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void carPickedFromServerListsIsSavedAndListedOnProfileEdit() throws Exception {
        // Signs a user in for this phone before any screen opens, so profile edit loads that
        // user's profile.
        SignIn.asNewUser("+79161100301");
        // The extras come from the navigation screen's arguments, as the app passes them; the
        // intent is kept to start a second profile edit later.
        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), ProfileEditActivity.class)
                .putExtras(Screens.editProfileScreen().getArguments());
        Activity edit = AppHost.start(editIntent);
        edit.findViewById(R.id.profile_edit_add_car).performClick();
        AppHost.idle();
        Intent addCar = shadowOf(edit).getNextStartedActivity();
        // The add button is only checked to start CarAddActivity; the test then starts that intent
        // itself.
        assertEquals(CarAddActivity.class.getName(), addCar.getComponent().getClassName());
        FragmentActivity car = (FragmentActivity) AppHost.start(addCar);

        pick(car, R.id.brand, "Kia");
        // A brand alone is no car yet: adding stays off until model, year and colour are chosen.
        assertFalse(car.findViewById(R.id.car_add_new_button).isEnabled());
        pick(car, R.id.model, "Rio");
        pick(car, R.id.year, "2023");
        pickFirstColour(car);
        // Enabled only now that brand, model, year and colour are all chosen.
        assertTrue(car.findViewById(R.id.car_add_new_button).isEnabled());
        car.findViewById(R.id.car_add_new_button).performClick();
        AppHost.idle();
        // Idled twice so work posted during the first pass, such as a reply to the save, also runs
        // before isFinishing is read.
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(car).toString(), car.isFinishing());

        // A new instance loads the profile again, so the car shown here must come from what was
        // saved, not from the first screen's state.
        Activity again = AppHost.start(editIntent);
        // The list shows brand and model joined by a space.
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.visibleTexts(again).contains("Kia Rio"));
        // Saved with the added car (its screen closed, not yet gone), the profile edit ends.
        shadowOf(again).clickMenuItem(R.id.app_bar_submit);
        AppHost.idle();
        AppHost.idle();
        // On failure the message is the latest toast, which shows why the submit was refused.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), again.isFinishing());
    }
}
