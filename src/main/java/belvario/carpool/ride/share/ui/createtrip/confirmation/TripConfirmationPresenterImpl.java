/*
 * Presenter for the confirmation step that mirrors the interactor's stored auto-confirm flag into
 * the view and submits the trip. subscribe listens to the default flag and to the enabled state.
 * Every flag change, whether it comes from the stream or a click, goes through saveConfirmation,
 * and the UI updates only after the interactor finishes storing it. refresh shows progress, saves
 * the trip and closes the screen on success.
 */
package belvario.carpool.ride.share.ui.createtrip.confirmation;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.TripStateActions;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.NextStepEvents;
import belvario.carpool.ride.share.util.ErrorHandler;

import rx.functions.Action0;
import rx.functions.Action1;

public class TripConfirmationPresenterImpl extends BasePresenter
        implements TripConfirmationPresenter {
    final TripConfirmationView view;
    private final TripStateActions interactor;
    private final AnalyticsTracker analytics;
    private final NextStepEvents analyticsFactory;

    public TripConfirmationPresenterImpl(TripConfirmationView view,
                                         TripStateActions interactor,
                                         ExceptionHandler exceptionHandler,
                                         AnalyticsTracker analytics,
                                         NextStepEvents analyticsFactory) {
        super(exceptionHandler);
        this.view = view;
        this.interactor = interactor;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    /**
     * Selection and enabling happen together, so the done button becomes usable only once a flag
     * value has been stored.
     */
    private void applyConfirmation(Boolean autoConfirm) {
        view.setAutoConfirmSelected(autoConfirm);
        view.enableDoneButton();
    }

    private void observeAutoConfirm() {
        // Errors on this stream go to a separate ErrorHandler instance, not the presenter's
        // ErrorAction.
        addSubscription(interactor.observeEnabled()
                .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean enabled) {
                                view.setDoneButtonVisible(enabled);
                            }
                        },
                        new ErrorHandler()));
    }

    final void saveConfirmation(final boolean autoConfirm) {
        // Stores the flag first and updates the UI only on completion; on failure ErrorAction runs
        // and the radios keep their previous state. For example, onManualConfirmClicked passes
        // false, setStateFlag(false) completes, and then the manual row becomes checked and done
        // is enabled.
        addSubscription(interactor.setStateFlag(autoConfirm)
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        applyConfirmation(autoConfirm);
                    }
                }, new ErrorAction()));
    }

    @Override
    public void refresh() {
        view.showProgress();
        // On failure the hook first runs the base error handling and then dismisses the progress
        // dialog, so the dialog is not left open.
        subscribeCompletable(interactor.saveTrip(),
                new Action0() {
                    @Override
                    public void call() {
                        view.hideProgress();
                        view.closeScreen();
                    }
                },
                new ErrorAction() {
                    @Override
                    protected void onErrorHook() {
                        super.onErrorHook();
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void onRetryResult() {
        // Called after the progress dialog returns result 0; drops the subscriptions held by the
        // base presenter.
        clearSubscriptions();
    }

    @Override
    public void onDoneClicked() {
        analytics.logEvent(analyticsFactory.nextV2());
        refresh();
    }

    @Override public void subscribe() {
        addSubscription(interactor.observeIsDefault().subscribe(new ObservablePresenter<Boolean>() {
            @Override
            public void onNext(Boolean autoConfirm) {
                // Null emissions are skipped; a non-null value is written back through
                // saveConfirmation, which then updates the radios and the done button.
                if (autoConfirm != null) {
                    saveConfirmation(autoConfirm);
                }
            }
        }));

        observeAutoConfirm();
    }

    @Override
    public void onAutoConfirmClicked() {
        // Each choice logs its own analytics event before storing the flag.
        analytics.logEvent(analyticsFactory.auto());
        saveConfirmation(true);
    }

    @Override
    public void onManualConfirmClicked() {
        analytics.logEvent(analyticsFactory.manual());
        saveConfirmation(false);
    }
}
