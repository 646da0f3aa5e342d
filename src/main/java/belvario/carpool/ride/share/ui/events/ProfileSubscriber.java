/*
 * Shows the verification dialog for the profile fetched by onLoadProfile, using only the profile's
 * document status.
 */
package belvario.carpool.ride.share.ui.events;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.base.BasePresenter;

class ProfileSubscriber extends BasePresenter.ObservablePresenter<Profile> {
    final EventsListPresenter presenter;

    ProfileSubscriber(EventsListPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Profile profile) {
        presenter.view.showVerificationDialog(profile.getDocumentStatus());
    }
}
