/*
 * Receives the CardBindingConfig returned by observeTripWithFlag(true), which
 * onEnableOnlinePayment and onOnlineChecked both request, and passes it to applyPaymentState for
 * the switch, on state and discount selection.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.CardBindingConfig;

/* Applies the payment state returned after online payment was switched on */
class OnlineOnSubscriber extends BasePresenter.ObservablePresenter<CardBindingConfig> {
    final CreateTripPaymentPresenterImpl presenter;

    OnlineOnSubscriber(CreateTripPaymentPresenterImpl presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(CardBindingConfig payment) {
        applyState(payment);
    }

    public void applyState(CardBindingConfig payment) {
        presenter.applyPaymentState(payment);
    }
}
