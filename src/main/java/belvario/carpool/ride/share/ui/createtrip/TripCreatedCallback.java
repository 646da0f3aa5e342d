/*
 * Subscriber that takes the trip loaded by repeatTrip and opens the repeat screen, using the
 * trip's duration value as the id.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripRecord;

class TripCreatedCallback extends BasePresenter.ObservablePresenter<TripRecord> {
    final SecondStepPresenter presenter;

    TripCreatedCallback(SecondStepPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    public void handleTripLoaded(TripRecord trip) {
        presenter.onTripCreatedWithId(trip.getDuration());
    }

    @Override
    public void onNext(TripRecord trip) {
        handleTripLoaded(trip);
    }
}
