/*
 * Receives time slots for a TimeRangePresenter and passes each to its callback with the time
 * raised to at least minTime, e.g. a slot at 9:00 with minTime 9:30 is reported as 9:30, along
 * with the slot's minute step.
 */
package belvario.carpool.ride.share.ui.widgets.presenter;

import android.support.annotation.NonNull;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;

class IntervalSubscriber extends BasePresenter.ObservablePresenter<TimeSlotProvider.TimeSlot> {
    final TimeRangePresenter presenter;
    final long minTime;

    IntervalSubscriber(TimeRangePresenter presenter, long minTime) {
        // ObservablePresenter is an inner class of BasePresenter, so it needs this enclosing
        // presenter instance.
        presenter.super();
        this.presenter = presenter;
        this.minTime = minTime;
    }

    @Override
    public void onNext(@NonNull TimeSlotProvider.TimeSlot timeSlot) {
        presenter.callback.onIntervalSelected(Math.max(timeSlot.getTime(), minTime), timeSlot.getMinuteInterval());
    }
}
