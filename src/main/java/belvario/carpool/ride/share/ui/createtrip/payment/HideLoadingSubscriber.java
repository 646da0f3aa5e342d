/*
 * Error action for onNeedApproveResult's save call. It hides the loading dialog and uses
 * ErrorAction's no-argument constructor, so no custom exception handler is passed.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.base.BasePresenter;

class HideLoadingSubscriber extends BasePresenter.ErrorAction {
    final CreateTripPaymentPresenterImpl presenter;

    HideLoadingSubscriber(CreateTripPaymentPresenterImpl presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    protected void onErrorHook() {
        presenter.view.hideLoading();
    }
}
