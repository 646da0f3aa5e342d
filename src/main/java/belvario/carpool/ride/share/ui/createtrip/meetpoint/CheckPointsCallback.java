/*
 * Runs the middle step of the add-point chain. Given the current points limit, it either blocks
 * the add and shows the limit, or stores the point's location and passes the result to
 * AddPointResultCallback.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPointsInteractor;

class CheckPointsCallback extends BasePresenter.ObservablePresenter<CreateTripPointsInteractor.PointsLimit> {

    final AddMeetPointCallback parent;

    CheckPointsCallback(AddMeetPointCallback callback) {
        callback.presenter.super();
        parent = callback;
    }

    public void onPointsValidated(CreateTripPointsInteractor.PointsLimit limit) {
        if (limit.enabled) {
            parent.presenter.analytics.logEvent(parent.firstEvent);

            parent.presenter.getView().onStopCountChanged(limit.limit);
        } else {
            parent.presenter.addSubscription(parent.presenter.tripInteractor.addLocation(parent.presenter.pointMapper.toLocation(parent.point))
                    .subscribe(new AddPointResultCallback(this)));
        }

        // This runs on both branches, straight after subscribing, so the time-slot check does not
        // wait for the location to be stored.
        parent.presenter.checkTimeSlots();
    }

    @Override
    public void onNext(CreateTripPointsInteractor.PointsLimit limit) {
        onPointsValidated(limit);
    }
}
