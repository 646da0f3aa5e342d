/*
 * Handles the single LoadedPaymentState from loadPaymentData. It hides the loading dialog, tracks
 * viewPayment with the enabled flag, stores the discounts and applies the payment state. On error
 * it only hides the loading dialog.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.base.BasePresenter;

class LoadPaymentSubscriber extends BasePresenter.ObservablePresenter<CreateTripPaymentPresenterImpl.LoadedPaymentState> {
    final CreateTripPaymentPresenterImpl presenter;

    LoadPaymentSubscriber(CreateTripPaymentPresenterImpl presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    protected void onErrorHook() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(CreateTripPaymentPresenterImpl.LoadedPaymentState state) {
        boolean switchOn = state.payment.isEnabled();

        presenter.view.hideLoading();
        presenter.analytics.track(presenter.analyticsFactory.viewPayment(switchOn));

        // showDiscounts must run first, because applyPaymentState searches the list that
        // showDiscounts stores for the discount to select.
        presenter.showDiscounts(state.trip.getItems());
        presenter.applyPaymentState(state.payment);
    }
}
