/*
 * Subscriber that hands each emitted TripOffer to ApproveTripPresenter.approveTrip, so every offer
 * from the subscribed stream goes through verification and then an approval request.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripOffer;

class ApproveTripCallback extends BasePresenter.ObservablePresenter<TripOffer> {

    final ApproveTripPresenter presenter;

    ApproveTripCallback(ApproveTripPresenter presenter) {
        // The qualified super call makes this an inner subscriber bound to the given presenter
        // instance.
        presenter.super();
        this.presenter = presenter;
    }

    public void handleApprove(TripOffer offer) {
        presenter.approveTrip(offer);
    }

    @Override
    public void onNext(TripOffer offer) {
        handleApprove(offer);
    }
}
