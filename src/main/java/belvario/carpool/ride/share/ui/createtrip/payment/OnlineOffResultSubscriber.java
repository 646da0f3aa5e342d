/*
 * Takes the settings snapshot that applyPaymentState requests for a disabled payment and turns it
 * into the off display: the switch is unchecked without firing its listener, the off label is set,
 * and showIntroText fills the off container from the first stop's level.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.CardSelection;

/* Shows the switched-off state when the loaded payment is not enabled */
class OnlineOffResultSubscriber extends BasePresenter.ObservablePresenter<CardSelection> {
    final CreateTripPaymentPresenterImpl presenter;

    OnlineOffResultSubscriber(CreateTripPaymentPresenterImpl presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(CardSelection trip) {
        applyOff(trip);
    }

    /**
     * If the trip has no stops, the switch and label still change, but no off text is shown.
     */
    public void applyOff(CardSelection trip) {
        presenter.view.setSwitchChecked(false);
        presenter.view.setSwitchText(R.string.create_trip_online_payment_off);
        presenter.showIntroText(trip);
    }
}
