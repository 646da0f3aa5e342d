/*
 * Error action for the save step of RegistrationPresenter: after the base hook runs it hides the
 * presenter's progress, marks the registration flow as a new user and tracks the flow's fail
 * event.
 */
package belvario.carpool.ride.share.ui.registration;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

class SaveTripErrorHandler extends BasePresenter.ErrorAction {
    final RegistrationPresenter presenter;

    SaveTripErrorHandler(RegistrationPresenter presenter, ExceptionHandler exceptionHandler) {
        presenter.super(exceptionHandler);
        this.presenter = presenter;
    }

    @Override
    protected void onErrorHook() {
        super.onErrorHook();
        presenter.view.hideProgress();
        presenter.registrationFlow.markNewUser();
        presenter.analytics.track(presenter.registrationFlow.failEvent());
    }
}
