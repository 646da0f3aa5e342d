/*
 * Receives the validity check subscribed in onCreate and forwards it to onPrerequisiteChecked,
 * which starts observing route changes whatever the value.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;

class OnCreateCallback extends BasePresenter.ObservablePresenter<Boolean> {

    final SuggestedMeetPointPresenter presenter;

    OnCreateCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    public void onValidityChecked(Boolean isValid) {
        presenter.onPrerequisiteChecked(isValid);
    }

    @Override
    public void onNext(Boolean isValid) {
        onValidityChecked(isValid);
    }
}
