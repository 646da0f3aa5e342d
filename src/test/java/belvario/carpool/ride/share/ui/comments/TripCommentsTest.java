/*
 * Opens a trip's comments screen through the trip screen and writes comments as a signed-in user,
 * a replying user and a guest. openComments starts TripInfoActivity, taps the view reading "Ask a
 * question" and follows to the activity it starts; send fills the comment field and taps send.
 * Each test reads the server's comment list as a raw string through BookingTest.get and compares
 * it before and after sending, so an unchanged string shows that nothing was posted.
 */
package belvario.carpool.ride.share.ui.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.booking.BookingTest;
import belvario.carpool.ride.share.ui.events.TestData;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;

/** The trip's comments, opened from the trip screen, written by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class TripCommentsTest {

    static Activity openComments(long tripId) throws Exception {
        Activity trip = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TripInfoActivity.class)
                .putExtras(Screens.tripInfoScreen(tripId, -1, -1).getArguments()));
        // The button is found by its visible text anywhere under the trip screen's decor view.
        BookingTest.find(trip.getWindow().getDecorView(), "Ask a question").performClick();
        AppHost.idle();
        // follow returns the activity the trip screen started.
        return AppHost.follow(trip);
    }

    static void send(Activity comments, String text) throws Exception {
        ((EditText) comments.findViewById(R.id.add_comment_text)).setText(text);
        comments.findViewById(R.id.add_comment_btn).performClick();
        AppHost.idle();
    }

    @Test
    public void signedInUserWritesAComment() throws Exception {
        AppHost.launch();
        SignIn.asNewUser("+79990000004");
        Activity comments = openComments(103);
        assertEquals(TripCommentsActivity.class, comments.getClass());
        assertTrue(AppHost.visibleTexts(comments).contains("Leaving from Rechnoy Vokzal."));
        // Snapshot of the raw comment list, compared as a whole string after the blank send.
        String before = BookingTest.get("v1/trips/103/comments", "+79990000004");

        send(comments, "   ");
        // Whitespace-only text is not posted: the server's list is unchanged.
        assertEquals(before, BookingTest.get("v1/trips/103/comments", "+79990000004"));

        send(comments, "Is there room for a bike?");

        assertTrue(AppHost.visibleTexts(comments).toString(), AppHost.visibleTexts(comments).contains("Is there room for a bike?"));
        assertTrue(BookingTest.get("v1/trips/103/comments", "+79990000004").contains("Is there room for a bike?"));
    }

    /** A reply to another user's comment goes to that comment; the field is a text field again after it. */
    @Test
    public void signedInUserRepliesToAComment() throws Exception {
        String driver = TestData.newPhone();
        long trip = TestData.user(driver, "Denis").offerTrip(1, 2, 3, false);
        // The driver's comment gives the new user something to reply to.
        BookingTest.send("POST", "v1/trips/" + trip + "/comments", driver, "{\"text\":\"Meet at the metro.\"}");
        AppHost.launch();
        SignIn.asNewUser(TestData.newPhone());
        Activity comments = openComments(trip);

        // Reply switches the form to answer the driver's comment before the text is sent.
        BookingTest.find(comments.getWindow().getDecorView(), "Reply").performClick();
        send(comments, "Which exit?");

        String sent = BookingTest.get("v1/trips/" + trip + "/comments", driver);
        // The reply is stored with its own text and the text of the comment it answers.
        assertTrue(sent, sent.contains("\"Text\":\"Which exit?\"") && sent.contains("\"RepliedCommentText\":\"Meet at the metro.\""));
        // Masking with TYPE_MASK_CLASS drops flags such as multi-line, so only the input class is
        // compared.
        int inputClass = ((EditText) comments.findViewById(R.id.add_comment_text)).getInputType() & InputType.TYPE_MASK_CLASS;
        assertEquals(InputType.TYPE_CLASS_TEXT, inputClass);
    }

    @Test
    public void guestIsAskedToSignInBeforeWriting() throws Exception {
        // No SignIn call follows, so the comments screen is opened as a guest.
        AppHost.launch();
        Activity comments = openComments(104);
        // The list is read with a signed-in phone's token, separate from the guest on screen.
        String before = BookingTest.get("v1/trips/104/comments", "+79990000004");

        send(comments, "Can I bring a dog?");
        // Sending as a guest starts the sign-in prompt screen instead of posting.
        Activity next = AppHost.follow(comments);
        assertTrue(AppHost.visibleTexts(next).contains("Sign in to ask the driver a question"));
        assertEquals(before, BookingTest.get("v1/trips/104/comments", "+79990000004"));
    }
}
