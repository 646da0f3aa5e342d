/*
 * Subscriber that hands each TripCriteria built by SecondStepPresenter.shareTrip to
 * onShareTitleReady, which opens the share screen with it.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;

class ShareTitleCallback extends BasePresenter.ObservablePresenter<TripCriteria> {
    final SecondStepPresenter presenter;

    ShareTitleCallback(SecondStepPresenter presenter) {
        // The qualified super call binds this inner subscriber to the given presenter.
        presenter.super();
        this.presenter = presenter;
    }

    public void handleShareTitle(TripCriteria tripCriteria) {
        presenter.onShareTitleReady(tripCriteria);
    }

    @Override
    public void onNext(TripCriteria tripCriteria) {
        handleShareTitle(tripCriteria);
    }
}
