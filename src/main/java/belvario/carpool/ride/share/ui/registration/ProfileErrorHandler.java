/*
 * Error action for RegistrationPresenter subscriptions whose hook marks the registration flow as a
 * new user and tracks the flow's fail event.
 */
package belvario.carpool.ride.share.ui.registration;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

class ProfileErrorHandler extends BasePresenter.ErrorAction {
    final RegistrationPresenter presenter;

    ProfileErrorHandler(RegistrationPresenter presenter, ExceptionHandler exceptionHandler) {
        // Qualified super call: ErrorAction is an inner class of BasePresenter, so it is created
        // against this presenter.
        presenter.super(exceptionHandler);
        this.presenter = presenter;
    }

    @Override
    protected void onErrorHook() {
        presenter.registrationFlow.markNewUser();
        presenter.analytics.track(presenter.registrationFlow.failEvent());
    }
}
