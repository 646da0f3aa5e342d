/*
 * Defines the questions screen bindings. These are an interview-screen event factory named from a
 * string resource and a Router read from a ScreenStore under a fixed key. That Router is joined
 * with a DefaultActivityRouter in a RouterLifecycleBinder, and the presenter is wrapped in a
 * PresenterLifecycle.
 */
package belvario.carpool.ride.share.injection.questions;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.ScreenStore;
import belvario.carpool.ride.share.services.analytics.factories.QuestionEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.questions.QuestionsPresenter;

public class QuestionsModule {
    // EVENTS
    QuestionEventFactory provideInterviewScreen(ResourceProvider i18n) {
        return new QuestionEventFactory(i18n.getString(R.string.interview_scr));
    }

    // ROUTING
    Router provideQuestionsPrefs(ScreenStore store) {
        // The key questions is fixed, so every call asks the store for the same entry.
        return store.getStore("questions");
    }

    RouterLifecycleBinder provideQuestionsRepository(Router storage, DefaultActivityRouter router) {
        // Pairs the stored Router with the DefaultActivityRouter; both come from the graph.
        return new RouterLifecycleBinder(storage, router);
    }

    PresenterLifecycle provideQuestionsView(QuestionsPresenter questionsActivity) {
        // Wraps the QuestionsPresenter supplied by the graph in a new PresenterLifecycle on each
        // call.
        return new PresenterLifecycle(questionsActivity);
    }
}
