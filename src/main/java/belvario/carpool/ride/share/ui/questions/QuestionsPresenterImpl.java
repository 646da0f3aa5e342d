/*
 * Keeps the question view models for one user and review pair. onCreate restores them from the
 * saved Bundle, and onStart loads them only while the list is still empty; loaded questions are
 * mapped and pushed to the view. Choosing an option rebuilds that row so that only the chosen tag
 * is selected and sends it to the interactor at once. Submitting asks the interactor which
 * questions have answers, then either redraws the rows with error flags or exits through the
 * router.
 */
package belvario.carpool.ride.share.ui.questions;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.question.QuestionInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.QuestionEventFactory;
import belvario.carpool.ride.share.ui.questions.mapper.QuestionMapper;
import belvario.carpool.ride.share.ui.questions.model.QuestionOption;
import belvario.carpool.ride.share.ui.questions.model.QuestionViewModel;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsPresenterImpl extends BasePresenter implements QuestionsPresenter {

    final QuestionsView view;
    private final QuestionInteractor interactor;
    private final Router router;
    private final long userId;
    private final long reviewId;
    AnalyticsTracker analytics;
    QuestionEventFactory analyticsFactory;

    final QuestionMapper mapper;
    /**
     * Every index coming from the view refers to this list. setQuestions replaces its contents in
     * place, and selectChoice updates single entries.
     */
    private final List<QuestionViewModel> questions;

    /**
     * The mapper and the list are created here, not injected. The list starts empty, so the first
     * onStart triggers a load unless onCreate restored one.
     */
    QuestionsPresenterImpl(QuestionsView view, QuestionInteractor interactor,
                           ExceptionHandler errorHandler, Router router,
                           AnalyticsTracker analytics,
                           QuestionEventFactory analyticsFactory,
                           long userId, long reviewId) {
        super(errorHandler);
        this.view = view;
        this.interactor = interactor;
        this.router = router;
        this.userId = userId;
        this.reviewId = reviewId;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;

        this.mapper = new QuestionMapper();
        this.questions = new ArrayList<>();
    }

    /**
     * A null Bundle or a missing key leaves the list empty, which onStart treats as the signal to
     * load.
     */
    private void restoreQuestions(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ArrayList<QuestionViewModel> questions =
                    savedInstanceState.getParcelableArrayList("extra_questions");
            if (questions != null) {
                setQuestions(questions);
            }
        }
    }

    /**
     * Copies into the owned list and passes that list to the view. The adapter copies it again, so
     * later in-place edits here reach the screen only through another setQuestions call.
     */
    final void setQuestions(List<QuestionViewModel> replies) {
        this.questions.clear();
        this.questions.addAll(replies);
        view.showQuestions(questions);
    }

    /**
     * Rebuilds every option with selected true only where its tag equals the chosen tag, and
     * clears the row's error flag. Example: options a and b with tag b give a unselected and b
     * selected; a tag that matches none leaves all unselected.
     */
    private QuestionViewModel withSelectedChoice(QuestionViewModel question, String tag) {
        List<QuestionOption> options = new ArrayList<>();
        for (QuestionOption item : question.getOptions()) {
            options.add(QuestionOption.create(item.getTag(), item.getText(), tag.equals(item.getTag())));
        }
        return question.toBuilder().setOptions(options).setShowError(false).build();
    }

    /**
     * Shows loading before subscribing. first() takes a single result, and both the success path
     * and the error hook hide the loading state again.
     */
    private void loadQuestions() {
        view.showLoading(true);
        addSubscription(interactor
                .getTwoOptionQuestions(userId, reviewId)
                .first()
                .subscribe((rx.Observer) new ObservablePresenter() {
                    public void onQuestionsLoaded(List<Question> raw) {
                        view.showLoading(false);
                        // Tracks the count of raw questions as received, before mapping.
                        analytics.track(analyticsFactory.viewAction(raw.size()));
                        List<QuestionViewModel> updated = mapper.toViewModels(raw);
                        setQuestions(updated);
                    }

                    @Override
                    public void onNext(Object item) {
                        onQuestionsLoaded((List) item);
                    }

                    @Override
                    protected void onErrorHook() {
                        view.showLoading(false);
                    }
                }));
    }

    /**
     * Any error redraws the list with its flags. With no errors, the router closes the screen and
     * the rows are not redrawn.
     */
    private void handleResult(boolean hasErrors, List<QuestionViewModel> updated) {
        if (hasErrors) {
            setQuestions(updated);
        } else {
            router.exit();
        }
    }

    /**
     * Expects valid to hold one entry per question in the same order, and a false entry sets
     * showError on that row. Example: [true, false] marks only the second row and keeps the screen
     * open, while [true, true] exits.
     */
    final void validateAnswers(List<Boolean> valid) {
        boolean hasErrors = false;
        List<QuestionViewModel> updated = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            boolean isItemValid = valid.get(i);
            boolean showError = !isItemValid;
            hasErrors = hasErrors || showError;
            updated.add(questions.get(i).toBuilder().setShowError(showError).build());
        }
        handleResult(hasErrors, updated);
    }

    //region Actions

    @Override
    public void onNavigateUp() {
        // Exits first, then tracks the same back event that the activity's back press records.
        router.exit();
        trackBack();
    }

    @Override
    public void trackBack() {
        analytics.track(analyticsFactory.backAction());
    }

    @Override
    public void submitAnswers() {
        analytics.track(analyticsFactory.sendAction());
        // Sends the current rows, mapped back to domain questions, and expects one Boolean per row
        // in return.
        addSubscription(interactor.checkHasAnswers(mapper.toQuestions(questions))
                .subscribe((rx.Observer) new ObservablePresenter() {
                    public void onAnswersValidated(List<Boolean> valid) {
                        validateAnswers(valid);
                    }

                    @Override
                    public void onNext(Object item) {
                        onAnswersValidated((List) item);
                    }
                }));
    }

    @Override
    public void selectChoice(int position, String tag) {
        analytics.track(analyticsFactory.clickAction(position, tag));
        // position comes from the adapter and indexes this list directly.
        QuestionViewModel item = questions.get(position);
        item = withSelectedChoice(item, tag);
        // The list is updated in place without setQuestions, so the view is not redrawn here.
        questions.set(position, item);
        // Each selection is sent immediately. Success tracks an event, and errors are passed to
        // ErrorAction with a NoOpErrorHandler.
        interactor
                .submitQuestion(userId, reviewId, mapper.toQuestion(item))
                .subscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        analytics.track(analyticsFactory.sendOkEvent());
                    }
                }, new ErrorAction(new NoOpErrorHandler()));
    }

    @Override
    public void openImage(int position) {
        analytics.track(analyticsFactory.showPhotoAction());
        QuestionViewModel item = questions.get(position);
        String url = item.getImageUrl();

        // Rows without an image URL do nothing beyond the analytics event.
        if (!StringUtils.isNullOrEmpty(url)) {
            router.navigateTo(Screens.avatarViewerScreen(url));
        }
    }

    //endregion

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restore runs after the base onCreate. A restored non-empty list prevents the load in
        // onStart.
        restoreQuestions(savedInstanceState);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The close event is tracked after the base finish handling.
        analytics.track(analyticsFactory.closeAction());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast relies on the field holding the ArrayList created in the constructor. The key
        // matches the one restoreQuestions reads.
        outState.putParcelableArrayList("extra_questions", (ArrayList) questions);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loads only when nothing has been restored or loaded yet, so a later onStart keeps the
        // current choices instead of fetching again.
        if (questions.isEmpty()) {
            loadQuestions();
        }
    }

    //endregion

}
