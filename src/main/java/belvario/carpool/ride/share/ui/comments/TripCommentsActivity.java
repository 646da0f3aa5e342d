/*
 * Hosts the trip comments screen. onCreate shows a TripCommentsFragment built from the intent
 * extras and sets up a navigation session for the "trip_comments" destination. Commands reach
 * CommentFlowListener through a DelegatingNavigator. The listener builds fragments, hands a
 * "my_trips" replace to the app-wide router and closes the screen, shows messages as snackbars,
 * and finishes with RESULT_OK on back at the root. The coordinator is attached to the session only
 * between onPostResume and onPause.
 */
package belvario.carpool.ride.share.ui.comments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DelegatingNavigator;
import belvario.carpool.ride.share.navigation.Destination;
import belvario.carpool.ride.share.navigation.FragmentRouterBase;
import belvario.carpool.ride.share.navigation.NamedDestination;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.MessageResult;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.MessageEvents;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.UrlValidator;

public class TripCommentsActivity extends AppCompatActivity {

    private View containerView;
    private Navigator commentsCoordinator;
    private Router commentsSession;
    private Router tripsRouter;
    private NamedDestination commentsFlow;
    private AnalyticsTracker analyticsTracker;
    /**
     * Event factory labelled with the screen's name string; it is used for the back event.
     */
    private MessageEvents screenAnalytics;

    private void initAnalytics() {
        analyticsTracker = ServiceLocator.from(this).get(AnalyticsTracker.class);
        screenAnalytics = new MessageEvents(getString(R.string.trip_comment_screen));
    }

    /**
     * An inner class, so it can reach the activity's routers, analytics and container view.
     */
    private class CommentFlowListener extends FragmentRouterBase {
        CommentFlowListener(TripCommentsActivity activity, ChromeNavigator chromeNavigator, int fragmentContainer) {
            super(activity, chromeNavigator, activity.getSupportFragmentManager(), fragmentContainer);
        }

        @Override
        protected boolean handleReplace(Screen screen) {
            // The base handling runs for every replace before the name check. For "my_trips" the
            // app-wide router navigates and this activity finishes, returning true; any other name
            // returns false.
            super.handleReplace(screen);
            switch (screen.getName()) {
                case "my_trips":
                    tripsRouter.navigateTo(screen);
                    finish();
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Forward navigation is never handled by this listener.
         */
        @Override protected boolean handleForward(Screen screen) {
            return false;
        }

        /**
         * Only "trip_comments" yields a fragment, which gets the same commentsFlow as the one
         * created in onCreate; every other name gets null.
         */
        @Override protected Fragment createFragment(Screen screen) {
            switch (screen.getName()) {
                case "trip_comments":
                    return TripCommentsFragment
                            .newInstance(screen.getArguments(), commentsFlow);
                default:
                    return null;
            }
        }

        @Override protected void onBackAtRoot() {
            analyticsTracker.track(screenAnalytics.backAction());
            setResult(RESULT_OK);
            finish();
        }

        /**
         * Shows the message over the container view after the base handling.
         */
        @Override public void navigate(MessageResult messageResult) {
            super.navigate(messageResult);
            Snackbar.make(containerView, messageResult.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_comments_activity);
        containerView = findViewById(R.id.container);
        initAnalytics();
        // commentsFlow is created before both the session router and the initial fragment, which
        // are built from it.
        commentsFlow = NamedDestination.forName("trip_comments");
        tripsRouter = ServiceLocator.from(this).get(Router.class);
        commentsSession = commentsFlow.createRouter(this);

        // The application object has to implement Provider and return an ApplicationComponent;
        // otherwise one of these casts throws.
        ApplicationComponent appComponent = (ApplicationComponent) ((Provider) getApplicationContext()).get();
        final Logger errorReporter = appComponent.getErrorReporter();

        final ChromeNavigator chromeNavigator = new ChromeNavigator(this, new UrlValidator(), errorReporter);

        CommentFlowListener listener = new CommentFlowListener(this, chromeNavigator, R.id.container);

        commentsCoordinator = new DelegatingNavigator(this, chromeNavigator,
                                                      getSupportFragmentManager(), listener);
        // The fragment is replaced into the container on every onCreate, with the intent extras as
        // its arguments.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, TripCommentsFragment.newInstance(getIntent().getExtras(), commentsFlow), "TAG")
                .commit();
    }

    /**
     * Detached here and attached again in onPostResume, the point where fragment transactions can
     * again be committed without state loss.
     */
    @Override protected void onPause() {
        super.onPause();
        commentsSession.getNavigator().detach();
    }

    @Override protected void onPostResume() {
        super.onPostResume();
        commentsSession.getNavigator().attach(commentsCoordinator);
    }

    /**
     * A RESULT_OK for request code 3 also closes this screen. The call to super still runs, so
     * fragments receive the result.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
