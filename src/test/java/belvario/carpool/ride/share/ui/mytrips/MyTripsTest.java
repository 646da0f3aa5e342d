package belvario.carpool.ride.share.ui.mytrips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.events.TestData;

@RunWith(RobolectricTestRunner.class)
public class MyTripsTest {

    /** D1: the trips I drive (with their passengers) and the trips I ride in, from the server. */
    @Test
    public void showsTheTripsIDriveAndTheTripsIRide() throws Exception {
        String phone = TestData.newPhone();
        TestData me = TestData.user(phone, "Mikhail");
        TestData passenger = TestData.user(TestData.newPhone(), "Pelageya");
        passenger.book(me.offerTrip(1, 4, 2, false));
        TestData driver = TestData.user(TestData.newPhone(), "Vadim");
        me.book(driver.offerTrip(8, 1, 3, true));

        Activity main = me.openTab(phone, R.id.navigation_my_trips);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Moscow") && texts.contains("Saint Petersburg") && texts.contains("Pelageya"));
        RecyclerView list = main.findViewById(R.id.my_trips_recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
        texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Tula") && texts.contains("Vadim") && texts.contains("Confirmed"));
    }

    /** D1: signed out, my trips is empty and offers the sign-in. */
    @Test
    public void signedOutMyTripsOffersTheSignIn() throws Exception {
        Activity main = AppHost.launch();
        for (int i = 0; i < 3 && !(main instanceof belvario.carpool.ride.share.ui.NavigationActivity); i++) {
            main = AppHost.launch();
        }
        main.findViewById(R.id.navigation_my_trips).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("No trips yet"));
        main.findViewById(R.id.auth_btn).performClick();
        AppHost.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(belvario.carpool.ride.share.ui.auth.AuthenticatorActivity.class.getName(), next.getComponent().getClassName());
    }

    /** D2, D3: a trip of mine opens its details; "Repeat trip" opens the repeat screen. */
    @Test
    public void myTripOpensItsDetailsAndItsRepeat() throws Exception {
        String phone = TestData.newPhone();
        TestData me = TestData.user(phone, "Mark");
        me.offerTrip(1, 7, 2, false);
        Activity main = me.openTab(phone, R.id.navigation_my_trips);
        TestData.withText(main.getWindow().getDecorView(), "Repeat trip").get(0).performClick();
        AppHost.idle();
        assertEquals(belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity.class,
                AppHost.start(shadowOf(main).getNextStartedActivity()).getClass());
        android.view.View card = TestData.withText(main.getWindow().getDecorView(), "Yaroslavl").get(0);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (android.view.View) card.getParent();
        }
        card.performClick();
        AppHost.idle();
        Activity details = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals(belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity.class, details.getClass());
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.visibleTexts(details).contains("Yaroslavl"));
    }
}
