/*
 * Drives a multi-step trip flow through a CreateTripDelegate interactor, and registers each Rx
 * subscription with addSubscription. Navigation calls (onSave, onBackPressed, submitTrip,
 * goToStep) change the interactor's position and then call loadStep. loadStep attaches a
 * StepLoadSubscriber, which either shows the step's screen through the router or, at FINISH, calls
 * onStepDone. Across recreation, onSaveInstanceState writes the current step under current_step
 * through StepSaveSubscriber, and onCreate reads it back.
 */
package belvario.carpool.ride.share.ui.createtrip;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDelegate;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CancelFactory;
import belvario.carpool.ride.share.ui.createtrip.mapper.StepInfoMapper;
import belvario.carpool.ride.share.util.ErrorHandler;

import rx.functions.Action0;
import rx.functions.Actions;

abstract class BaseCreateTripPresenter<T extends CreateTripDelegate> extends BasePresenter implements CreateTripView {

    /**
     * These fields are package-private so the step subscribers in this package can read them
     * directly.
     */
    final StepInfoMapper stepMapper;

    final Router router;

    private final T interactor;

    final CreateTripView.TripDateListener view;

    final AnalyticsTracker analytics;
    final CancelFactory analyticsFactory;

    BaseCreateTripPresenter(T interactor,
            StepInfoMapper stepMapper,
            ExceptionHandler exceptionHandler,
            Router router,
            CreateTripView.TripDateListener view,
            AnalyticsTracker analytics,
            CancelFactory analyticsFactory) {
        super(exceptionHandler);
        this.stepMapper = stepMapper;
        this.router = router;
        this.interactor = interactor;
        this.view = view;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    /**
     * Called by StepLoadSubscriber only when a forward move reaches FINISH. It attaches
     * StepAnalyticsSubscriber to the first-step stream.
     */
    final void observeCurrentStep() {
        addSubscription(interactor.observeFirstStep().subscribe((rx.Observer) new StepAnalyticsSubscriber(this)));
    }

    // Steps on after a save, back after back, then loads the step the flow is on.
    private void navigateAfterSave(final boolean navigate) {
        addSubscription((navigate ? interactor.goNext() : interactor.goBack()).subscribe(new Action0() {
            @Override
            public void call() {
                // navigate is passed through, so only a forward move (navigate true) that ends at
                // FINISH starts the step analytics.
                loadStep(navigate);
            }
        }, new BasePresenter.ErrorAction()));
    }

    private void loadStep(final boolean navigate) {
        addSubscription(interactor.observeState().subscribe((rx.Observer) new StepLoadSubscriber(this, navigate)));
    }

    @Override
    public void saveTrip(TripRecord record) {
        // Saving does not move the flow; onSave is the separate call that advances.
        addSubscription(interactor.saveTrip(record).subscribe(Actions.empty(), new BasePresenter.ErrorAction()));
    }

    @Override
    public void onSave() {
        navigateAfterSave(true);
    }

    @Override
    public void submitTrip() {
        // goNext runs only after getReadyCheck completes. An error from either goes to
        // ErrorAction, and then no step is reloaded. Reloading with navigate false means reaching
        // FINISH here calls onStepDone without starting the step analytics.
        addSubscription(interactor.getReadyCheck()
                .andThen(interactor.goNext())
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        loadStep(false);
                    }
                }, new ErrorAction()));
    }

    protected abstract void onStepDone();

    protected T getInteractor() {
        return interactor;
    }

    @Override
    public void goToStep(final EditTripStep step) {
        // The added step is shown with navigate false, so a jump never starts the step analytics.
        addSubscription(interactor.addStep(step).subscribe(new Action0() {
            @Override
            public void call() {
                loadStep(false);
            }
        }, new BasePresenter.ErrorAction()));
    }

    @Override
    public void onBackPressed() {
        navigateAfterSave(false);
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        // A fresh start shows whatever step the interactor is on. After recreation, jumpToStep
        // restores the step saved under current_step, and this branch does not call loadStep.
        if (data == null) {
            loadStep(false);
        } else {
            // getSerializable returns null if the key is absent, and jumpToStep then receives
            // null.
            final EditTripStep step = (EditTripStep) data.getSerializable("current_step");
            addSubscription(interactor.jumpToStep(step).subscribe(Actions.empty(), new BasePresenter.ErrorAction()));
        }
    }

    @Override
    public void onFinish() {
        // Subscribed directly rather than through addSubscription, with errors sent to
        // ErrorHandler instead of ErrorAction.
        getInteractor().getTripCompletable().subscribe(Actions.empty(), new ErrorHandler());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // StepSaveSubscriber writes the current step under current_step, the key onCreate reads
        // back.
        addSubscription(interactor.observeState().subscribe((rx.Observer) new StepSaveSubscriber(this, bundle)));
    }

    @Override
    public void setTripId(Long tripId) {
        addSubscription(interactor.saveTripId(tripId).subscribe(Actions.empty(), new BasePresenter.ErrorAction()));
    }

    protected Router getRouter() {
        return router;
    }
}
