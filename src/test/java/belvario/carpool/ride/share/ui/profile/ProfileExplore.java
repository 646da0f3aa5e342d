package belvario.carpool.ride.share.ui.profile;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@RunWith(RobolectricTestRunner.class)
public class ProfileExplore {
    static Activity open(Class<?> c, Screen s) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (s.getArguments() != null) i.putExtras(s.getArguments());
        return AppHost.start(i);
    }
    void step(String name, Class<?> c, Screen s) {
        try {
            Activity a = open(c, s);
            System.out.println("EXPLORE " + name + " " + a.getClass().getName() + " " + AppHost.visibleTexts(a));
            System.out.println("EXPLORE finishing=" + a.isFinishing() + " next=" + org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity());
            if (a instanceof android.support.v4.app.FragmentActivity) dump(((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager(), "  ");
            for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) if (li.type >= 5) System.out.println("EXPLORE LOG " + li.tag + " " + li.msg + " " + (li.throwable == null ? "" : li.throwable.toString()));
            org.robolectric.shadows.ShadowLog.clear();
        } catch (Throwable t) {
            System.out.println("EXPLORE " + name + " FAILED");
            t.printStackTrace(System.out);
        }
    }
    static void dump(android.support.v4.app.FragmentManager fm, String ind) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (f == null) continue;
            java.util.List<String> t = new java.util.ArrayList<>();
            android.view.View v = f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null
                    ? ((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView() : f.getView();
            if (v != null) collect(v, t);
            System.out.println("EXPLORE" + ind + f.getClass().getName() + " " + t);
            dump(f.getChildFragmentManager(), ind + "  ");
        }
    }
    static boolean clickText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) { v.performClick(); return true; }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
    static void collect(android.view.View v, java.util.List<String> t) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) t.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), t);
    }
    @Test
    public void explore() throws Exception {
        Activity main = AppHost.launch();
        System.out.println("EXPLORE MAIN " + main.getClass().getName() + " " + AppHost.visibleTexts(main));
        step("tab", belvario.carpool.ride.share.ui.NavigationActivity.class, Screens.mainScreen(Screens.profileTabScreen()).getArguments() == null ? null : Screen.create("main", belvario.carpool.ride.share.ui.NavigationActivity.createScreenBundle(Screens.profileTabScreen())));
        try { System.out.println("EXPLORE signin " + belvario.carpool.ride.share.host.SignIn.asNewUser("+79990000003")); } catch (Throwable t) { System.out.println("EXPLORE signin FAILED"); t.printStackTrace(System.out);
            for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) if (li.type >= 4) System.out.println("EXPLORE LOG " + li.tag + " " + li.msg + " " + (li.throwable == null ? "" : li.throwable.toString()));
            org.robolectric.shadows.ShadowLog.clear(); }
        step("tab2", belvario.carpool.ride.share.ui.NavigationActivity.class, Screen.create("main", belvario.carpool.ride.share.ui.NavigationActivity.createScreenBundle(Screens.profileTabScreen())));
        step("profile2", ProfileActivity.class, Screens.profileScreen(2));
        step("own", ProfileActivity.class, Screens.profileScreen(0));
        try {
            Activity e = open(ProfileEditActivity.class, Screens.editProfileScreen());
            System.out.println("EXPLORE edit0 " + AppHost.visibleTexts(e));
            ((android.widget.EditText) e.findViewById(belvario.carpool.ride.share.R.id.profile_edit_about)).setText("Likes jazz");
            ((android.widget.EditText) e.findViewById(belvario.carpool.ride.share.R.id.registration_email)).setText("oleg@example.org");
            ((android.widget.EditText) e.findViewById(belvario.carpool.ride.share.R.id.profile_edit_name)).setText("Olegg");
            org.robolectric.Shadows.shadowOf(e).clickMenuItem(belvario.carpool.ride.share.R.id.app_bar_submit);
            AppHost.idle(); AppHost.idle();
            System.out.println("EXPLORE edit1 finishing=" + e.isFinishing() + " " + AppHost.visibleTexts(e));
            for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) if (li.type >= 5) System.out.println("EXPLORE LOG " + li.tag + " " + li.msg + " " + (li.throwable == null ? "" : li.throwable.toString()));
            org.robolectric.shadows.ShadowLog.clear();
            step("own2", ProfileActivity.class, Screens.profileScreen(0));
        } catch (Throwable t) { System.out.println("EXPLORE edit FAILED"); t.printStackTrace(System.out); }
        step("avatar", belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity.class, Screens.avatarViewerScreen("http://127.0.0.1:8089/x.jpg"));
        step("passport", belvario.carpool.ride.share.ui.profile.verification.passport.PassportVerifyActivity.class, Screens.addPassportScreen());
        try {
            android.support.v4.app.FragmentActivity pa = (android.support.v4.app.FragmentActivity) open(belvario.carpool.ride.share.ui.profile.verification.passport.PassportVerifyActivity.class, Screens.addPassportScreen());
            android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) pa.getSupportFragmentManager().getFragments().get(0);
            java.util.List<android.view.View> bs = new java.util.ArrayList<>();
            android.view.View dv = d.getDialog().getWindow().getDecorView();
            clickText(dv, "Verify");
            AppHost.idle();
            System.out.println("EXPLORE pass1 " + AppHost.visibleTexts(pa));
            pa.findViewById(belvario.carpool.ride.share.R.id.agreement_checkbox).performClick();
            pa.findViewById(belvario.carpool.ride.share.R.id.continue_button).performClick();
            AppHost.idle();
            System.out.println("EXPLORE pass2 " + AppHost.visibleTexts(pa) + " next=" + org.robolectric.Shadows.shadowOf(pa).peekNextStartedActivity());
            dump(pa.getSupportFragmentManager(), "  ");
            ((android.widget.EditText) pa.findViewById(belvario.carpool.ride.share.R.id.profile_edit_name)).setText("Олег");
            ((android.widget.EditText) pa.findViewById(belvario.carpool.ride.share.R.id.profile_edit_surname)).setText("Волков");
            pa.findViewById(belvario.carpool.ride.share.R.id.continue_button).performClick();
            AppHost.idle();
            System.out.println("EXPLORE pass3 " + AppHost.visibleTexts(pa) + " next=" + org.robolectric.Shadows.shadowOf(pa).peekNextStartedActivity());
            dump(pa.getSupportFragmentManager(), "  ");
            for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) if (li.type >= 5) System.out.println("EXPLORE LOG " + li.tag + " " + li.msg + " " + (li.throwable == null ? "" : li.throwable.toString()));
            org.robolectric.shadows.ShadowLog.clear();
        } catch (Throwable t) { System.out.println("EXPLORE pass FAILED"); t.printStackTrace(System.out); }
        step("licence", belvario.carpool.ride.share.ui.profile.verification.licence.LicenceVerifyActivity.class, Screens.addLicenceScreen());
        try {
            Activity car = open(belvario.carpool.ride.share.ui.car.CarAddActivity.class, Screen.create("x", null));
            car.findViewById(belvario.carpool.ride.share.R.id.car_add_new_button).performClick();
            AppHost.idle();
            System.out.println("EXPLORE car1 " + AppHost.visibleTexts(car));
            dump(((android.support.v4.app.FragmentActivity) car).getSupportFragmentManager(), "  ");
            car.findViewById(belvario.carpool.ride.share.R.id.brand).performClick();
            AppHost.idle();
            Intent next = org.robolectric.Shadows.shadowOf(car).getNextStartedActivity();
            System.out.println("EXPLORE car2 " + next);
            Activity list = AppHost.start(next);
            System.out.println("EXPLORE car3 " + list.getClass().getName() + " " + AppHost.visibleTexts(list));
        } catch (Throwable t) { System.out.println("EXPLORE car FAILED"); t.printStackTrace(System.out); }
    }
}
