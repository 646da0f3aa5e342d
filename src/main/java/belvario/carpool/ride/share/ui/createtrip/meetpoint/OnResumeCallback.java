/*
 * Builds the trip summary line shown on resume from the trip record and sends it to the view as
 * its note.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripRecord;

class OnResumeCallback extends BasePresenter.ObservablePresenter<TripRecord> {

    final SuggestedMeetPointPresenter presenter;

    OnResumeCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    public void onTripCreated(TripRecord tripRecord) {
        // The format string gets four arguments in order: the current location name, the last
        // location name, the start date as a two-digit day and full month name (for example 05
        // March), and the price amount formatted with its currency.
        final String route = presenter.resources.getString(R.string.trip_created_subtitle_format, tripRecord.getCurrentLocation().name(),
                tripRecord.getLastLocation().name(), presenter.dateFormatter.formatDate("dd MMMM", tripRecord.getStartTime()),
                presenter.distanceFormatter.format(tripRecord.getPrice().getAmount(), tripRecord.getPrice().getCurrency()));

        presenter.getView().onNoteChanged(route);
    }

    @Override
    public void onNext(TripRecord tripRecord) {
        onTripCreated(tripRecord);
    }
}
