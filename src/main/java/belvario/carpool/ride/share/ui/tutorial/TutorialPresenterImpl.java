/*
 * Runs the onboarding pager: start loads three boolean flags together, turns them into an ordered
 * list of page types for the view, and sets the button for page zero. On each page change,
 * onPageSelected logs the buffered swipe and a slide view and calls goToStep, which decides
 * whether the button advances or leaves. That choice lives in pendingAction, which both the skip
 * button and granted permission results run, so start must run before either can fire.
 */
package belvario.carpool.ride.share.ui.tutorial;

import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.SplashInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;
import belvario.carpool.ride.share.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func3;

public class TutorialPresenterImpl extends BasePresenter implements TutorialPresenter {
    private final TutorialView view;
    private final SplashInteractor interactor;

    /**
     * Only goToStep sets this, to finishAction or nextStepAction. It is null until start has run,
     * and onSkipClicked runs it without a check.
     */
    private Runnable pendingAction;

    private final TutorialFactory tutorialFactory;
    private final PermissionResultRelay permissionChecker;
    private final AnalyticsTracker analytics;
    private final UserPropertySetter sessionTracker;
    private final Router router;

    private final Runnable finishAction = new FinishRunnable();
    private final Runnable nextStepAction = new NextStepRunnable();

    /**
     * Holds every page type currently shown, not only finished ones; its size decides which
     * position counts as the last page.
     */
    private final List<Integer> completedSteps;

    /**
     * Swipe event buffered between the first swipe of a gesture and the page selection or settle
     * that ends it.
     */
    private AnalyticsEvent activeStep;
    private int stepIndex;

    TutorialPresenterImpl(final TutorialView view,
                       final SplashInteractor interactor,
                       final Router router,
                       final ExceptionHandler errorHandler,
                       final PermissionResultRelay permissionChecker,
                       final AnalyticsTracker analytics,
                       final TutorialFactory tutorialFactory,
                       final UserPropertySetter sessionTracker) {
        super(errorHandler);
        this.view = view;
        this.interactor = interactor;
        this.permissionChecker = permissionChecker;
        this.router = router;
        this.analytics = analytics;
        this.tutorialFactory = tutorialFactory;
        this.sessionTracker = sessionTracker;

        this.completedSteps = new ArrayList<>();
    }

    /**
     * Zips location permission state with two remote flags. For example, granted false, flag two
     * true and flag three false gives PASSENGERS, DRIVERS, PERMISSION. On failure the error is
     * only logged and no pages reach the view. Each value is unboxed, so each source must emit a
     * non-null Boolean.
     */
    private void loadStepFlags() {
        addSubscription(rx.Single
                .zip(interactor.isLocationPermissionGranted(), interactor.isRemoteFlagTwo(), interactor.isRemoteFlagThree(),
                        new Func3() {
                            public List<Integer> stepsFor(Boolean locationPermissionGranted, Boolean permission, Boolean motivation) {
                                return buildStepList(!locationPermissionGranted && permission, motivation);
                            }

                            @Override
                            public Object call(Object o1, Object o2, Object o3) {
                                return stepsFor((Boolean) o1, (Boolean) o2, (Boolean) o3);
                            }
                        })
                .subscribe(new Action1() {
                    public void onSteps(List<Integer> steps) {
                        showSteps(steps);
                    }

                    @Override
                    public void call(Object o) {
                        onSteps((List<Integer>) o);
                    }
                }, new Action1() {
                    public void logError(Throwable throwable) {
                        Log.e("TutorialPresenter", throwable.getMessage(), throwable);
                    }

                    @Override
                    public void call(Object o) {
                        logError((Throwable) o);
                    }
                }));
    }

    /**
     * Passenger and driver pages always come first, in that order, and permission comes before
     * motivation. The list therefore holds two to four entries.
     */
    private List<Integer> buildStepList(Boolean permissionStep, Boolean motivationStep) {
        List<Integer> steps = new ArrayList<>();
        steps.add(TutorialPresenter.TYPE_PASSENGERS);
        steps.add(TutorialPresenter.TYPE_DRIVERS);
        if (permissionStep) steps.add(TutorialPresenter.TYPE_PERMISSION);
        if (motivationStep) steps.add(TutorialPresenter.TYPE_MOTIVATION);
        return steps;
    }

    private void showSteps(List<Integer> steps) {
        this.completedSteps.clear();
        this.completedSteps.addAll(steps);
        view.showPages(steps);
    }

    /**
     * With four pages, position 3 equals size minus one and selects the finish action with the
     * skip label, while positions 0 to 2 select next. With an empty list the last index is -1, so
     * every position selects next.
     */
    private void goToStep(final int position) {
        stepIndex = position;
        if (position == completedSteps.size() - 1) {
            pendingAction = finishAction;
            view.showSkipLabel();
        } else {
            pendingAction = nextStepAction;
            view.showNextLabel();
        }
    }

    @Override
    public void onPageSwiped(TutorialFactory.Direction direction) {
        // only the first swipe event per page is kept for tracking
        if (activeStep == null) {
            // The page number is passed one-based, so on the first page stepIndex 0 is reported as
            // 1.
            activeStep = tutorialFactory.logSwipe(direction, stepIndex + 1);
        }
    }

    @Override
    public void onPageSettled() {
        // Clears the buffer without logging, so a swipe that ends without a new selection is never
        // tracked.
        activeStep = null;
    }

    @Override
    public void onSkipClicked() {
        pendingAction.run();
    }

    @Override
    public void start() {
        // goToStep reads the step list as it stands at this moment. If the flags have not arrived
        // yet, the list is empty and page zero gets the next action.
        loadStepFlags();
        goToStep(0);
    }

    /**
     * Slide numbers are sent one-based, so position 2 of 4 is logged as slide 3 of 4.
     */
    @Override
    public void onPageSelected(final int position, final int pageCount) {
        // send the pending swipe event
        if (activeStep != null) {
            analytics.logEvent(activeStep);
            activeStep = null;
        }
        // track the newly shown page
        analytics.logEvent(tutorialFactory.slideView(position + 1, pageCount));

        // update button state
        goToStep(position);
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);

        addSubscription(
                interactor.markSplashShown().subscribe(Actions.empty(), new ErrorHandler())
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new or already granted permission acts like a button press: on the last page it
        // leaves, otherwise it advances one page. All other results are ignored.
        addSubscription(permissionChecker.getPermissionResults()
                .subscribe(new Action1() {
                    public void onPermissionResult(PermissionResult result) {
                        switch (result) {
                            case PERMISSION_GRANTED_NEW:
                            case PERMISSION_GRANTED_ALREADY:
                                onSkipClicked();
                                break;
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onPermissionResult((PermissionResult) o);
                    }
                }, new ErrorHandler())
        );
    }

    private class NextStepRunnable implements Runnable {
        @Override
        public void run() {
            analytics.logEvent(tutorialFactory.nextAction());
            // Asks the view for the page after stepIndex; stepIndex itself is changed only by
            // goToStep.
            view.setCurrentPage(stepIndex + 1);
        }
    }

    private class FinishRunnable implements Runnable {
        @Override
        public void run() {
            analytics.logEvent(tutorialFactory.skipAction());
            navigateTo(Screens.searchScreen());
        }

        private void navigateTo(final Screen screen) {
            // Navigation runs only after markSplashShown completes. If that fails, the error goes
            // to a no-op handler and the screen stays as it is.
            addSubscription(interactor.markSplashShown()
                    .subscribe(new Action0() {
                        @Override
                        public void call() {
                            router.replaceScreen(screen);
                        }
                    }, new ErrorAction(new NoOpErrorHandler())));
        }
    }
}
