/*
 * Error action for submitTrip: onErrorHook hides the presenter's loading dialog. The exception
 * handler given to the constructor goes to BasePresenter.ErrorAction, with the presenter bound as
 * its enclosing instance.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

class HideLoadingErrorSubscriber extends BasePresenter.ErrorAction {
    final CreateTripPaymentPresenterImpl presenter;

    HideLoadingErrorSubscriber(CreateTripPaymentPresenterImpl presenter, ExceptionHandler exceptionHandler) {
        presenter.super(exceptionHandler);

        this.presenter = presenter;
    }

    @Override
    protected void onErrorHook() {
        presenter.view.hideLoading();
    }
}
