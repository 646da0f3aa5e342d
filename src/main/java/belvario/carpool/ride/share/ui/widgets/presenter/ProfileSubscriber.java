/*
 * Maps each profile emission to the time picker state: disabled when the photo is unverified or
 * the presenter is off, otherwise the profile balance as the selected time, or unset when it
 * equals Long.MAX_VALUE.
 */
package belvario.carpool.ride.share.ui.widgets.presenter;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Profile;

class ProfileSubscriber extends BasePresenter.ObservablePresenter<Profile> {
    final TimePickerPresenter presenter;

    ProfileSubscriber(TimePickerPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Profile profile) {

        boolean photoVerified = profile.isPhotoVerified();

        if (!photoVerified || !presenter.enabled) {

            presenter.callback.onTimeDisabled();

        } else {

            if (profile.getBalance() < Long.MAX_VALUE) {

                presenter.callback.onTimeSelected(profile.getBalance());

            } else {

                presenter.callback.onTimeUnset();
            }
        }
    }
}
