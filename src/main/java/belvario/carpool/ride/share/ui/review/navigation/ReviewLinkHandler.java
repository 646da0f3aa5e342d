/*
 * Routes show-screen commands for the review flow. A destination named "questions" launches
 * QuestionsActivity with that destination's arguments, and every other destination is passed to
 * the default router.
 */
package belvario.carpool.ride.share.ui.review.navigation;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.questions.QuestionsActivity;

public class ReviewLinkHandler extends DefaultActivityRouter {

    public ReviewLinkHandler(FragmentActivity activity, ChromeNavigator chromeNavigator) {
        super(activity, chromeNavigator);
    }

    @Override
    protected boolean routeShowScreen(ShowResult showResult) {
        Screen destination = showResult.getDestination();

        // The constant is on the left, so a destination with a null name falls through to the
        // default router instead of throwing. Returning true marks the command as handled here.
        if ("questions".equals(destination.getName())) {
            launchActivity(QuestionsActivity.class, destination.getArguments());
            return true;
        }

        return super.routeShowScreen(showResult);
    }
}
