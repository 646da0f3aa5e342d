/*
 * Logs one analytics event when the user continues or skips the payment step. checkBankCardBind
 * subscribes it to the first trip emission. The event reports whether payment is enabled, the
 * amount, and whether the bound card's status is DONE. Errors go to the handler given to the
 * constructor, which that caller sets to a NoOpErrorHandler.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.BankCardBind;
import belvario.carpool.ride.share.domain.CardBindingConfig;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

class BankCardBindSubscriber extends BasePresenter.ObservablePresenter<CardBindingConfig> {
    final CreateTripPaymentPresenterImpl presenter;

    BankCardBindSubscriber(CreateTripPaymentPresenterImpl presenter, ExceptionHandler exceptionHandler) {
        // ObservablePresenter is an inner class of BasePresenter, so this qualified super call
        // makes the given presenter its enclosing instance.
        presenter.super(exceptionHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CardBindingConfig paymentState) {
        trackPayment(paymentState);
    }

    public void trackPayment(CardBindingConfig paymentState) {
        // The third argument is true only for BankCardBind.Status.DONE; any other card status logs
        // false.
        presenter.analytics.logEvent(
                presenter.analyticsFactory.nextWithPayment(paymentState.isEnabled(),
                        paymentState.getAmount(), paymentState.getCard().getStatus() == BankCardBind.Status.DONE));
    }
}
