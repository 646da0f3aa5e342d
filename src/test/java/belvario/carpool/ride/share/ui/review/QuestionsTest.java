package belvario.carpool.ride.share.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.events.TestData;
import belvario.carpool.ride.share.ui.questions.QuestionsActivity;

/** The two-option questions about the review I just sent open after it; answered and sent. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Test
    public void answersTheQuestionsAboutMyReview() throws Exception {
        String phone = TestData.newPhone();
        TestData me = TestData.user(phone, "Klara");
        TestData driver = TestData.user(TestData.newPhone(), "Gleb");
        me.book(driver.offerTrip(1, 2, -1, true));
        me.openTab(phone, R.id.navigation_events);

        // The review of the driver (the "add_review" route, as the ride confirmation opens it).
        Activity review = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AddReviewActivity.class)
                .putExtras(Screens.addReviewScreen(driver.id, ReviewInfo.ReviewStatus.ADD).getArguments()));
        ((android.view.ViewGroup) review.findViewById(R.id.rating_bar)).getChildAt(3).performClick();
        ((EditText) review.findViewById(R.id.review_text)).setText("Fine trip");
        review.findViewById(R.id.submit_button).performClick();
        AppHost.idle();
        AppHost.idle();
        long reviewId = me.call("GET", "/v1/users/" + me.id + "/profile/reviews/committed", null)
                .getAsJsonObject("Result").getAsJsonArray("Reviews").get(0).getAsJsonObject().get("Id").getAsLong();
        // The questions about it open in its place (the "questions" route, ReviewLinkHandler).
        assertTrue(review.isFinishing());
        Activity questions = AppHost.start(shadowOf(review).getNextStartedActivity());
        assertEquals(QuestionsActivity.class, questions.getClass());
        List<String> texts = AppHost.visibleTexts(questions);
        assertTrue(texts.toString(), texts.contains("Was the trip on time?") && texts.contains("Was the ride comfortable?"));
        // The options show their texts, not their tags ("yes", "no").
        assertTrue(texts.toString(), texts.contains("Yes") && texts.contains("No") && !texts.contains("yes"));

        // The first question has no preselected answer: submitting asks for one and sends nothing.
        questions.findViewById(R.id.submit_button).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(questions).contains("Choose an answer"));
        assertTrue(questions.isFinishing() == false);

        RecyclerView list = questions.findViewById(R.id.questions_list);
        list.getChildAt(0).findViewById(R.id.first_choice).performClick();
        questions.findViewById(R.id.submit_button).performClick();
        AppHost.idle();
        assertTrue(questions.isFinishing());
        // Answered: the server has no more questions about that review.
        assertEquals("[]", me.call("GET", "/v1/users/" + me.id + "/reviews/" + reviewId + "/questions", null)
                .getAsJsonObject("Result").get("Questions").toString());
    }
}
