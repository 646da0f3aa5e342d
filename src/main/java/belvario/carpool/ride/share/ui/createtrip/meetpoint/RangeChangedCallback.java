/*
 * After setCapacity stores a new start and end, updates the view's time range with those same
 * values and rechecks time slots; the emitted points data is not read.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripPointsData;

class RangeChangedCallback extends BasePresenter.ObservablePresenter<TripPointsData> {

    /**
     * Kept from the call, so the view shows the range that was asked for.
     */
    final int end;
    final int start;

    final SuggestedMeetPointPresenter presenter;

    RangeChangedCallback(SuggestedMeetPointPresenter present, int lower, int higher) {
        present.super();
        start = lower;
        end = higher;

        presenter = present;
    }

    @Override
    public void onNext(TripPointsData t2) {
        onRangeApplied(t2);
    }

    public void onRangeApplied(TripPointsData t2) {
        presenter.getView().updateTimeRange(start, end);

        presenter.checkTimeSlots();
    }
}
