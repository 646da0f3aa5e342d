package belvario.carpool.ride.share.ui.tripinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.booking.BookingTest;
import belvario.carpool.ride.share.ui.profile.ProfileActivity;

/** An appeal: a passenger asks the driver of a trip without online payment to turn it on. */
@RunWith(RobolectricTestRunner.class)
public class TripAppealsTest {

    @Test
    public void passengerAsksTheDriverForOnlinePayment() throws Exception {
        AppHost.launch();
        // Another passenger asked before (from his device); each asks for himself, so this one may still ask.
        BookingTest.send("POST", "v1/appeals/trip/105/onlinepayment", "+79998000003", "{}");
        SignIn.asNewUser("+79998000001");
        Activity trip = TripInfoTest.openTrip(105, 8, 1);
        View ask = trip.findViewById(R.id.appeal_button);
        assertTrue(AppHost.visibleTexts(trip).toString(), ask.isShown() && AppHost.visibleTexts(trip).contains("Ask the driver"));
        assertEquals(View.GONE, trip.findViewById(R.id.appeal_asked).getVisibility());

        ask.performClick();
        AppHost.idle();
        String events = BookingTest.get("v1/users/0/events", "+79990000001");
        assertTrue(events, events.contains("NEW_APPEAL") && events.contains("need_online_payment"));

        Activity again = TripInfoTest.openTrip(105, 8, 1);
        assertTrue(again.findViewById(R.id.appeal_asked).isShown());
        assertEquals(View.GONE, again.findViewById(R.id.appeal_button).getVisibility());
    }

    /** The driver's profile (route "profile") offers to ask for the photo it lacks; once asked, it says so. */
    @Test
    public void passengerAsksTheDriverForAProfilePhoto() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79998000002");
        Activity profile = openProfile(2);
        View ask = BookingTest.find(profile.getWindow().getDecorView(), "Ask for a photo");
        assertTrue(AppHost.visibleTexts(profile).toString(), ask != null);

        ask.performClick();
        AppHost.idle();
        String events = BookingTest.get("v1/users/0/events", "+79990000002");
        assertTrue(events, events.contains("need_profile_avatar"));

        List<String> texts = AppHost.visibleTexts(openProfile(2));
        assertTrue(texts.toString(), texts.contains("Request sent") && !texts.contains("Ask for a photo"));
    }

    /** A stop without a meet point offers to suggest one: the driver is asked, and the trip then says so. */
    @Test
    public void passengerAsksTheDriverForAMeetPoint() throws Exception {
        AppHost.launch();
        long tripId = TripInfoTest.createdTrip("+79993000103");
        SignIn.asNewUser("+79993000102");
        View ask = BookingTest.find(TripInfoTest.openTrip(tripId, 1, 7).getWindow().getDecorView(), "Suggest a meeting point");
        assertTrue(ask != null);

        TripInfoTest.clickable(ask).performClick();
        AppHost.idle();
        String events = BookingTest.get("v1/users/0/events", "+79993000103");
        assertTrue(events, events.contains("NEW_APPEAL") && events.contains("need_meetpoint"));

        List<String> texts = AppHost.visibleTexts(TripInfoTest.openTrip(tripId, 1, 7));
        assertTrue(texts.toString(), texts.contains("Meeting point requested"));
    }

    /** The trip's driver card asks for the passport once the photo was asked (on the driver's
     *  profile); the card then says the request was sent. */
    @Test
    public void passengerAsksTheDriverToVerifyThePassport() throws Exception {
        AppHost.launch();
        long tripId = TripInfoTest.createdTrip("+79993000105");
        SignIn.asNewUser("+79993000104");
        String driver = BookingTest.get("v1/trips/" + tripId, "+79993000104").replaceAll("(?s).*\"Driver\":\\{\"Id\":(\\d+).*", "$1");
        BookingTest.find(openProfile(Long.parseLong(driver)).getWindow().getDecorView(), "Ask for a photo").performClick();
        AppHost.idle();
        Activity trip = TripInfoTest.openTrip(tripId, 1, 7);
        View ask = BookingTest.find(trip.getWindow().getDecorView(), "Ask to verify passport");
        assertTrue(AppHost.visibleTexts(trip).toString(), ask != null);

        ask.performClick();
        AppHost.idle();
        List<String> texts = AppHost.visibleTexts(trip);
        assertTrue(texts.toString(), texts.contains("Request sent") && !texts.contains("Ask to verify passport"));
        String events = BookingTest.get("v1/users/0/events", "+79993000105");
        assertTrue(events, events.contains("need_profile_passport"));
    }

    private static Activity openProfile(long userId) throws Exception {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtras(Screens.profileScreen(userId).getArguments()));
    }
}
