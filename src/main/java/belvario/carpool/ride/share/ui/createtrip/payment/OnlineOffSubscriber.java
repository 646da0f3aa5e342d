/*
 * Receives the CardBindingConfig returned after onOnlineUnchecked sets the flag to false and
 * passes it to applyPaymentState. When isEnabled is false, applyPaymentState takes its off branch
 * and fetches settings for the intro text.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.CardBindingConfig;

/* Applies the payment state returned after online payment was switched off */
class OnlineOffSubscriber extends BasePresenter.ObservablePresenter<CardBindingConfig> {
    final CreateTripPaymentPresenterImpl presenter;

    OnlineOffSubscriber(CreateTripPaymentPresenterImpl presenter) {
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
