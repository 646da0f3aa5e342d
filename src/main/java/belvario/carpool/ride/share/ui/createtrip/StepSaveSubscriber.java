/*
 * Subscribes to the interactor's state stream and writes each step it receives into the bundle
 * given at construction, under current_step. This is the key BaseCreateTripPresenter.onCreate
 * reads to restore the flow.
 */
package belvario.carpool.ride.share.ui.createtrip;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStepNavigator;

class StepSaveSubscriber extends BasePresenter.ObservablePresenter {

    final BaseCreateTripPresenter presenter;

    final Bundle bundle;

    StepSaveSubscriber(final BaseCreateTripPresenter presenter, Bundle bundle) {
        presenter.super();
        this.presenter = presenter;
        this.bundle = bundle;
    }

    public void saveCurrentStep(EditTripStepNavigator.StepState data) {
        // Each emission overwrites the previous value, so the bundle keeps only the latest step.
        bundle.putSerializable("current_step", data.getStep());
    }

    @Override
    public void onNext(Object data) {
        saveCurrentStep((EditTripStepNavigator.StepState) data);
    }
}
