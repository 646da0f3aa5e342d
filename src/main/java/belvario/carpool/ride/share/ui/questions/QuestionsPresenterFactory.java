/*
 * Builds QuestionsPresenterImpl instances for dependency injection from eight providers: the
 * questions view, the question interactor, an exception handler, a router, an analytics tracker, a
 * question event factory and two Long ids. The constructor and the static create method only store
 * the providers, so nothing is resolved when the factory is made. Each call to get or
 * createPresenter asks every provider once and returns a new presenter.
 */
package belvario.carpool.ride.share.ui.questions;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.question.QuestionInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.QuestionEventFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuestionsPresenterFactory implements Factory {

    /**
     * Supplies the QuestionsPresenter.QuestionsView, which is passed as the first presenter
     * constructor argument.
     */
    private final Provider<QuestionsPresenter.QuestionsView> settings;

    private final Provider<QuestionInteractor> questionsInteractor;

    private final Provider<ExceptionHandler> errorReporter;

    /**
     * Supplies the Router, which is passed as the fourth presenter constructor argument.
     */
    private final Provider<Router> schedulerProvider;
    private final Provider<AnalyticsTracker> analytics;
    private final Provider<QuestionEventFactory> analyticsEventFactory;
    /**
     * rideId and tripId are both Long providers, so the compiler cannot tell them apart. Their
     * order here and in createPresenter must match the presenter's parameter order, or the two ids
     * are silently swapped.
     */
    private final Provider<Long> rideId;
    private final Provider<Long> tripId;

    public QuestionsPresenterFactory(
            Provider<QuestionsPresenter.QuestionsView> settings,
            Provider<QuestionInteractor> questionsInteractor,
            Provider<ExceptionHandler> errorReporter,
            Provider<Router> schedulerProvider,
            Provider<AnalyticsTracker> analytics,
            Provider<QuestionEventFactory> analyticsEventFactory,
            Provider<Long> rideId,
            Provider<Long> tripId) {
        this.settings = settings;
        this.questionsInteractor = questionsInteractor;
        this.errorReporter = errorReporter;
        this.schedulerProvider = schedulerProvider;
        this.analytics = analytics;
        this.analyticsEventFactory = analyticsEventFactory;
        this.rideId = rideId;
        this.tripId = tripId;
    }

    public static QuestionsPresenterFactory create(
            Provider<QuestionsPresenter.QuestionsView> settings,
            Provider<QuestionInteractor> questionsInteractor,
            Provider<ExceptionHandler> errorReporter,
            Provider<Router> schedulerProvider,
            Provider<AnalyticsTracker> analytics,
            Provider<QuestionEventFactory> analyticsEventFactory,
            Provider<Long> rideId,
            Provider<Long> tripId) {
        return new QuestionsPresenterFactory(
                settings, questionsInteractor, errorReporter, schedulerProvider, analytics, analyticsEventFactory, rideId, tripId);
    }

    /**
     * Resolves all eight providers in declared order and passes the results straight to the
     * presenter constructor. Nothing is cached, so two calls give two separate presenters.
     */
    public QuestionsPresenterImpl createPresenter() {
        return new QuestionsPresenterImpl(
                settings.get(),
                questionsInteractor.get(),
                errorReporter.get(),
                schedulerProvider.get(),
                analytics.get(),
                analyticsEventFactory.get(),
                rideId.get(),
                tripId.get());
    }

    /**
     * Injector entry point that delegates to createPresenter and returns the presenter typed as
     * Object.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
