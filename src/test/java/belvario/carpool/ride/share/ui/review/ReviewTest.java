package belvario.carpool.ride.share.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.events.TestData;

/** After a ride that has ended, the driver says whether it took place, then reviews or says why not. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private TestData passenger;

    /** Signed in as a driver whose ride with a new passenger ended yesterday; the ride confirmation answered. */
    private Activity answerRideConfirmation(String driverName, boolean rode) throws Exception {
        String phone = TestData.newPhone();
        TestData driver = TestData.user(phone, driverName);
        passenger = TestData.user(TestData.newPhone(), "Pyotr");
        passenger.book(driver.offerTrip(1, 2, -1, true));
        driver.openTab(phone, R.id.navigation_my_trips);
        // The "ride_confirm" route, as the trip and event screens open it (Screens.rideConfirmScreen).
        Activity confirm = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), RideConfirmActivity.class)
                .putExtras(RideConfirmActivity.createArguments(passenger.id)));
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(TestData.withText(question.getWindow().getDecorView(), "Did you ride with Pyotr?").size() == 1);
        TestData.withText(question.getWindow().getDecorView(), confirm.getString(rode ? R.string.yes : R.string.no))
                .get(0).performClick();
        AppHost.idle();
        assertTrue(confirm.isFinishing());
        return AppHost.start(shadowOf(confirm).getNextStartedActivity());
    }

    private String reviewsOfPassenger() throws Exception {
        return passenger.call("GET", "/v1/users/" + passenger.id + "/profile/reviews", null).toString();
    }

    @Test
    public void rideTookPlaceThenTheReviewNeedsAStarAndIsSent() throws Exception {
        Activity review = answerRideConfirmation("Dora", true);
        assertEquals(AddReviewActivity.class, review.getClass());
        assertTrue(AppHost.visibleTexts(review).contains("Pyotr"));

        // No star yet: the screen keeps asking for a rating and sends nothing.
        review.findViewById(R.id.submit_button).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, review.findViewById(R.id.empty_rating_label).getVisibility());
        assertFalse(reviewsOfPassenger().contains("Polite and on time"));

        ((android.view.ViewGroup) review.findViewById(R.id.rating_bar)).getChildAt(4).performClick();
        ((EditText) review.findViewById(R.id.review_text)).setText("Polite and on time");
        review.findViewById(R.id.submit_button).performClick();
        AppHost.idle();
        assertTrue(reviewsOfPassenger(), reviewsOfPassenger().contains("Polite and on time"));
        // The questions about the review just sent open in its place.
        assertTrue(review.isFinishing());
        assertEquals(belvario.carpool.ride.share.ui.questions.QuestionsActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rideDidNotTakePlaceThenTheReasonIsAskedAndSent() throws Exception {
        Activity reason = answerRideConfirmation("Dina", false);
        assertEquals(RideDeclinedReasonActivity.class, reason.getClass());
        // The driver's reasons, from the server.
        assertTrue(AppHost.visibleTexts(reason).toString(), AppHost.visibleTexts(reason).contains("The passenger did not come"));

        RadioGroup reasons = reason.findViewById(R.id.declined_reasons);
        reasons.getChildAt(0).performClick();
        reason.findViewById(R.id.declined_reason_submit).performClick();
        AppHost.idle();
        assertTrue(reason.isFinishing());
        // The ride is off: the request is no longer an approved one (the passenger has no trips).
        String profile = passenger.call("GET", "/v1/users/" + passenger.id + "/profile", null).toString();
        assertTrue(profile, profile.contains("\"TripsCount\":0"));
    }

    /** A user's profile lists the reviews about them and, on its second tab, the reviews they wrote. */
    @Test
    public void profileListsTheReviewsAboutAUserAndByThem() throws Exception {
        TestData me = TestData.user("+79995000051", "Lidia");
        TestData driver = TestData.user("+79995000052", "Lev");
        me.book(driver.offerTrip(1, 2, -1, true));
        me.call("POST", "/v1/users/" + driver.id + "/review", "{\"rating\":5,\"review\":\"Smooth ride\"}");
        driver.call("POST", "/v1/users/" + me.id + "/review", "{\"rating\":4,\"review\":\"Kind passenger\"}");

        AppHost.launch();
        Activity profile = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), belvario.carpool.ride.share.ui.profile.ProfileActivity.class)
                .putExtras(belvario.carpool.ride.share.navigation.Screens.profileScreen(driver.id).getArguments()));
        // Each tab (a page of the pager) holds its own list: the review about the driver, the review by him.
        android.support.v4.view.ViewPager pager = profile.findViewById(R.id.review_view_pager);
        int about = 0, by = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            boolean a = !TestData.withText(pager.getChildAt(i), "Smooth ride").isEmpty();
            boolean b = !TestData.withText(pager.getChildAt(i), "Kind passenger").isEmpty();
            assertFalse(a && b);
            about += a ? 1 : 0;
            by += b ? 1 : 0;
        }
        assertEquals(AppHost.visibleTexts(profile).toString(), 1, about);
        assertEquals(AppHost.visibleTexts(profile).toString(), 1, by);
    }
}
