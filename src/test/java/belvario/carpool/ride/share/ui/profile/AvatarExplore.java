package belvario.carpool.ride.share.ui.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;

@RunWith(RobolectricTestRunner.class)
public class AvatarExplore {
    @Test
    public void explore() throws Exception {
        SignIn.asNewUser("+79161100701");
        FragmentActivity p = (FragmentActivity) ProfileEditTest.open(ProfileActivity.class, Screens.profileScreen(0));
        p.findViewById(R.id.profile_info_add_photo_button).performClick();
        AppHost.idle();
        System.out.println("AVX1 " + AppHost.visibleTexts(p) + " next=" + shadowOf(p).peekNextStartedActivity());
        ProfileExplore.dump(p.getSupportFragmentManager(), " ");
        Intent next = shadowOf(p).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Activity a = AppHost.start(next);
            System.out.println("AVX2 " + a.getClass().getName() + " " + AppHost.visibleTexts(a) + " next=" + shadowOf(a).peekNextStartedActivity());
            if (a instanceof FragmentActivity) ProfileExplore.dump(((FragmentActivity) a).getSupportFragmentManager(), " ");
        }
        for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) if (li.type >= 5) System.out.println("AVX LOG " + li.tag + " " + li.msg + " " + (li.throwable == null ? "" : li.throwable.toString()));
    }
}
