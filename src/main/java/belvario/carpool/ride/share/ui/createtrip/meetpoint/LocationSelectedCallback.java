/*
 * Receives the meet point that setDepartureTime builds from a looked-up location. It starts the
 * add-point chain with the search-specific events: pointAddSearch on success and pointAddSearchMax
 * when the stop limit blocks the add.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;

class LocationSelectedCallback extends BasePresenter.ObservablePresenter<Meetpoint> {

    final SuggestedMeetPointPresenter presenter;

    LocationSelectedCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    @Override
    public void onNext(Meetpoint meetpoint) {
        onPointSelected(meetpoint);
    }

    public void onPointSelected(Meetpoint meetpoint) {
        presenter.addMeetPoint(meetpoint, presenter.analyticsFactory.pointAddSearch(), presenter.analyticsFactory.pointAddSearchMax());
    }
}
