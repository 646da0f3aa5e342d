/*
 * Presenter for the approval step of trip creation. showStepTwo subscribes to trip offers, and
 * each offer passes through verifyThen before the interactor is asked to arrive at the step, with
 * a loading state shown until that stream ends. A need-approve failure is logged to analytics and
 * its server message shown in the view; other errors are left to the forwarding handler wrapped
 * around CreateTripErrorHandler. The other navigation callbacks mostly log analytics events;
 * showStepOne logs two price events and then calls showStepTwo.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NeedApproveException;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.ui.createtrip.SecondStepView.SecondStepViewListener;

import rx.functions.Action1;

public class ApproveTripPresenter extends BaseApproveTripPresenter<SecondStepViewListener> implements SecondStepView {

    private final AnalyticsTracker analytics;
    private final CommonDialogFactory commonDialogFactory;
    private final PriceEvents priceEvents;

    public ApproveTripPresenter(AuthRepository userRepository,
                                SecondStepViewListener view,
                                Router navigator,
                                ExceptionHandler exceptionHandler,
                                TripInteractor creationInteractor,
                                AnalyticsTracker analyticsTracker,
                                CommonDialogFactory commonDialogFactory,
                                PriceEvents priceEvents) {
        super(userRepository, view, navigator, exceptionHandler, creationInteractor);

        analytics = analyticsTracker;
        this.commonDialogFactory = commonDialogFactory;
        this.priceEvents = priceEvents;
    }

    /**
     * Package-private entry point used by ApproveTripCallback for each offer it receives.
     */
    final void approveTrip(final TripOffer tripOffer) {
        verifyThen(tripOffer, new Action1<TripOffer>() {
            @Override
            public void call(TripOffer offer) {
                // Runs only once verifyThen invokes this action, and builds the request from
                // approveTrip's own argument rather than from the offer passed to call.
                requestApproval(tripOffer);
            }
        });
    }

    private void requestApproval(TripOffer tripOffer) {
        // showLoadingUntil ties the loading indicator to the arriveAtStep stream; only
        // onNeedApprove is overridden here, so every other case keeps the
        // ForwardingExceptionHandler behaviour around CreateTripErrorHandler.
        showLoadingUntil(getInteractor().arriveAtStep(tripOffer), new ForwardingExceptionHandler(new CreateTripErrorHandler()) {
            @Override
            public void onNeedApprove(NeedApproveException exception) {
                // The dialog view event is logged first, then the message carried by the
                // exception's server error is shown.
                analytics.logEvent(commonDialogFactory.routeBreakPaymentView());
                getView().showApproveError(exception.getServerError().message());
            }
        });
    }

    @Override
    public void showStepOne() {
        // Two price events are logged for the same tap before moving on to step two.
        analytics.logEvent(priceEvents.next());
        analytics.logEvent(priceEvents.nextV2());
        showStepTwo();
    }

    @Override
    public void showStepTwo() {
        // Each call subscribes a fresh ApproveTripCallback, whose offers all go to approveTrip.
        subscribeToOffers(new ApproveTripCallback(this));
    }

    @Override
    public void showApproveStep() {
        analytics.logEvent(commonDialogFactory.okAction());
        // The ok action is logged before delegating to onSubmit from the base presenter.
        onSubmit();
    }

    @Override
    public void showTripSummary() {
        // Closing the summary only records the close action; no navigation happens here.
        analytics.logEvent(commonDialogFactory.closeAction());
    }

    @Override
    protected void onTripCreated() {
        // When the base presenter reports the trip created, the view is sent back to its start.
        getView().onBackToStart();
    }
}
