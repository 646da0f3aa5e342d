/*
 * Presenter for the description step that loads, saves, validates and submits the trip title
 * through TripTitleInteractor. onCreate sets continue visibility from TripEditState and subscribes
 * to the stored title and its maximum length. Network and server errors on the title stream become
 * empty states. Each text change is saved as it happens. refresh validates first, submits only a
 * valid title and closes the screen on success; an invalid title produces a toast that names the
 * limit.
 */
package belvario.carpool.ride.share.ui.createtrip.description;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.createtrip.TripTitleInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommentFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import rx.functions.Action0;
import rx.functions.Actions;

public class TripDescriptionPresenterImpl extends BasePresenter
        implements TripDescriptionPresenter {
    final TripDescriptionView view;
    private final TripTitleInteractor interactor;
    /**
     * Read only in onCreate, so later changes to its edit mode do not update the continue button.
     */
    private final TripEditState validator;
    private final AnalyticsTracker analytics;
    private final CommentFactory analyticsFactory;
    final ResourceProvider resourceProvider;

    public TripDescriptionPresenterImpl(TripDescriptionView view,
                                        TripTitleInteractor interactor,
                                        ExceptionHandler exceptionHandler,
                                        TripEditState validator,
                                        AnalyticsTracker analytics,
                                        CommentFactory analyticsFactory,
                                        ResourceProvider resourceProvider) {
        super(exceptionHandler);
        this.view = view;
        this.interactor = interactor;
        this.validator = validator;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.resourceProvider = resourceProvider;
    }

    final void loadTrip() {
        view.showProgress();
        // On success, progress is dismissed before the screen closes; on failure the override
        // dismisses progress without calling super.onErrorHook.
        subscribeCompletable(interactor.submitTitle(),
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
                        view.hideProgress();
                    }
                });
    }

    private void updateContinueButton() {
        view.setContinueVisible(validator.getEditMode());
    }

    private void subscribeErrors() {
        // Wraps the presenter's handler so that network and server failures on the title stream
        // show matching empty states; the wrapped handler is given to the forwarding base.
        ExceptionHandler handler = new DescriptionErrorHandler(getErrorHandler());
        addSubscription(interactor.getTitle()
                        .subscribe(new ObservablePresenter<String>(handler) {
                            @Override
                            public void onNext(String description) {
                                // The description view is shown before the text is set; setting
                                // the text fires the fragment's watcher, which saves the same text
                                // again through onDescriptionChanged.
                                view.showDescriptionView();
                                view.setDescriptionText(description);
                            }
                        }));
    }

    @Override
    public void refresh() {
        addSubscription(interactor.validateTitle()
                .subscribe(new ObservablePresenter<TripTitleInteractor.ValidationResult>() {
                    @Override
                    public void onNext(TripTitleInteractor.ValidationResult validation) {
                        // For example, a ValidationResult with isValid false and getMaxLength 500
                        // formats modify_description with 500 and shows it as a toast, and nothing
                        // is submitted.
                        if(validation.isValid()) {
                            loadTrip();
                        } else {
                            String message = resourceProvider.getString(
                                    R.string.modify_description, validation.getMaxLength());
                            view.showMessage(message);
                        }
                    }
                }));
    }

    @Override
    public void onRetryResult() {
        // Called after the progress dialog returns result 0; drops the presenter's subscriptions
        // through the base class.
        clearSubscriptions();
    }

    @Override
    public void onContinueClicked() {
        // Logs before validating, so the event is recorded even when the title is rejected.
        analytics.logEvent(analyticsFactory.nextV2());
        refresh();
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Only gaining focus is logged; losing focus does nothing.
        if(hasFocus) {
            analytics.logEvent(analyticsFactory.comment());
        }
    }

    @Override
    public void onDescriptionChanged(String description) {
        // Each change starts its own save subscription; completion is ignored and failures go to
        // ErrorAction.
        addSubscription(interactor
                .saveTitle(description)
                .subscribe(Actions.empty(), new ErrorAction()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Continue visibility is set before any subscription, so the button state does not wait on
        // the interactor.
        updateContinueButton();
        subscribeErrors();
        addSubscription(interactor.getMaxTitleLength()
                .subscribe(new ObservablePresenter<Integer>() {
                    @Override
                    public void onNext(Integer maxLength) {
                        // Feeds the counter limit, which setMaxLength applies to the text already
                        // present.
                        view.setMaxLength(maxLength);
                    }
                }));
    }

    /**
     * Passes the wrapped handler to ForwardingExceptionHandler and overrides only network and
     * server errors, which become the NETWORK_ERROR and SERVER_ERROR empty states.
     */
    private class DescriptionErrorHandler extends ForwardingExceptionHandler {
        private DescriptionErrorHandler(ExceptionHandler handler) {
            super(handler);
        }

        @Override
        public void onNetworkError(NetworkErrorException exception) {
            view.showEmptyState(EmptyView.Type.NETWORK_ERROR);
        }

        @Override
        public void onServerError(ServerErrorException exception) {
            view.showEmptyState(EmptyView.Type.SERVER_ERROR);
        }
    }
}
