/*
 * Declares the questions screen's graph: it injects a QuestionsActivity and exposes the
 * PresenterLifecycle, the RouterLifecycleBinder and the ErrorComponent.
 */
package belvario.carpool.ride.share.injection.questions;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.questions.QuestionsActivity;

public interface QuestionsComponent {
    void inject(QuestionsActivity activity);
    PresenterLifecycle questionsView();

    RouterLifecycleBinder questionsRepository();

    // Exceptions
    ErrorComponent errorHandler();


    interface QuestionsComponentBuilder {
        /**
         * Both ids are plain long values handed to the builder together with the activity, before
         * build() creates the component.
         */
        QuestionsComponentBuilder screenId(long screenId);

        QuestionsComponentBuilder questionId(long questionId);

        QuestionsComponentBuilder questionsActivity(QuestionsActivity questionsActivity);

        QuestionsComponent build();
    }
}
