package belvario.carpool.ride.share.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.events.TestData;
import belvario.carpool.ride.share.ui.questions.QuestionsActivity;

/** G1: the two-option questions about a review I wrote, answered and sent. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Test
    public void answersTheQuestionsAboutMyReview() throws Exception {
        String phone = TestData.newPhone();
        TestData me = TestData.user(phone, "Klara");
        TestData driver = TestData.user(TestData.newPhone(), "Gleb");
        me.book(driver.offerTrip(1, 2, -1, true));
        long review = me.call("POST", "/v1/users/" + driver.id + "/review", "{\"rating\":4,\"review\":\"Fine trip\"}")
                .getAsJsonObject("Result").get("RateId").getAsLong();
        me.openTab(phone, R.id.navigation_events);

        // The "questions" route (ReviewLinkHandler, Screens.questionsScreen).
        Activity questions = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class)
                .putExtras(QuestionsActivity.newIntent(me.id, review)));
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
        assertEquals("[]", me.call("GET", "/v1/users/" + me.id + "/reviews/" + review + "/questions", null)
                .getAsJsonObject("Result").get("Questions").toString());
    }
}
