/*
 * Handles a request to add a meet point by hand, started from hideProgress. It checks the stop
 * limit and either logs the max event and shows the limit, or logs the plain event and calls the
 * view's onAddPointClicked.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPointsInteractor;

class RequestMeetPointsCallback extends BasePresenter.ObservablePresenter<CreateTripPointsInteractor.PointsLimit> {

    final SuggestedMeetPointPresenter presenter;

    RequestMeetPointsCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    public void onMeetPointsRequested(CreateTripPointsInteractor.PointsLimit limit) {
        // A true enabled flag blocks the add, and the view is given limit.limit as the stop count.
        if (limit.enabled) {
            presenter.analytics.logEvent(presenter.analyticsFactory.otherActionMax());

            presenter.getView().onStopCountChanged(limit.limit);
        } else {
            presenter.analytics.logEvent(presenter.analyticsFactory.otherAction());

            presenter.getView().onAddPointClicked();
        }
    }

    @Override
    public void onNext(CreateTripPointsInteractor.PointsLimit limit) {
        onMeetPointsRequested(limit);
    }
}
