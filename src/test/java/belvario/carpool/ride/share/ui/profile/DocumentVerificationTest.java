package belvario.carpool.ride.share.ui.profile;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.profile.verification.licence.LicenceVerifyActivity;
import belvario.carpool.ride.share.ui.profile.verification.passport.PassportVerifyActivity;
import belvario.carpool.ride.share.ui.profile.verification.passport4.PassportFragment;

/** Document verification (routes "add_passport", "add_licence"): availability dialog, then the intro on the own profile. */
@RunWith(RobolectricTestRunner.class)
public class DocumentVerificationTest {

    private static View dialogView(FragmentActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        return ((DialogFragment) shown).getDialog().getWindow().getDecorView();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void passportIntroShowsOwnProfileAndNeedsItCompleteToContinue() throws Exception {
        SignIn.asNewUser("+79161100401");
        FragmentActivity verify = (FragmentActivity) ProfileEditTest.open(PassportVerifyActivity.class,
                Screens.addPassportScreen());
        assertTrue(clickText(dialogView(verify), "Verify"));
        AppHost.idle();

        List<String> intro = AppHost.visibleTexts(verify);
        assertTrue(intro.toString(), intro.contains("Passport verification"));
        assertTrue(intro.toString(), intro.contains("Test"));
        // Without a photo and the agreement the scan step does not open.
        verify.findViewById(R.id.continue_button).performClick();
        AppHost.idle();
        assertTrue(verify.getSupportFragmentManager().getFragments().get(0) instanceof PassportFragment);
    }

    @Test
    public void licenceAvailabilityCancelLeavesTheFlow() throws Exception {
        SignIn.asNewUser("+79161100402");
        FragmentActivity verify = (FragmentActivity) ProfileEditTest.open(LicenceVerifyActivity.class,
                Screens.addLicenceScreen());
        View dialog = dialogView(verify);
        assertTrue(clickText(dialog, "Cancel"));
        AppHost.idle();
        assertTrue(verify.isFinishing());
    }
}
