/*
 * Subscriber that turns each MyTripsAction emitted after the second step into a
 * SecondStepPresenter call for sharing, repeating or showing trip details.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.MyTripsAction;

class MyTripsActionCallback extends BasePresenter.ObservablePresenter<MyTripsAction> {

    final SecondStepPresenter presenter;

    MyTripsActionCallback(SecondStepPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    public void handleAction(MyTripsAction action) {
        // Only SHARE and REPEAT have their own branches.
        switch (action) {
            case SHARE:
                presenter.shareTrip();
                break;
            case REPEAT:
                presenter.repeatTrip();
                break;
            // Any other action value opens the trip details screen.
            default:
                presenter.showTripDetails();
        }
    }

    @Override
    public void onNext(MyTripsAction myTripsAction) {
        handleAction(myTripsAction);
    }
}
