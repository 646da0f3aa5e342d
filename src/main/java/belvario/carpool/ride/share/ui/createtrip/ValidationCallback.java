/*
 * Subscriber that decides from each validation error set whether creation may proceed.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripInteractor.ValidationError;

import java.util.Set;

class ValidationCallback extends BasePresenter.ObservablePresenter<Set<ValidationError>> {
    final CreateTripPresenter presenter;
    ValidationCallback(CreateTripPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Set<ValidationError> validationErrors) {
        handleValidation(validationErrors);
    }

    public void handleValidation(Set<ValidationError> validationErrors) {
        // SERVICE_CLOSE takes priority: only the warning opens, no field errors are shown and
        // creation is not started.
        if (validationErrors.contains(ValidationError.SERVICE_CLOSE)) {
            presenter.view.openServiceClosedWarning();
        }
        else {
            if (validationErrors.isEmpty()) {
                // An empty set starts creation, which checks authentication again before
                // submitting; any other set goes to showValidationErrors.
                presenter.startTripCreation();
            } else {
                presenter.showValidationErrors(validationErrors);
            }
        }
    }
}
