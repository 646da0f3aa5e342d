/*
 * Turns picker input into start-time callbacks: onTimeChanged combines a date and a time of day
 * through DateTimeCombiner, and showTimeRange either reports the date at once or, with autoUpdate
 * on, loads time slots and reports each through IntervalSubscriber.
 */
package belvario.carpool.ride.share.ui.widgets.presenter;

import android.support.annotation.NonNull;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;
import belvario.carpool.ride.share.util.DateTimeCombiner;

/**
 * Proxies calls to select time range from time picker
 */

public class TimeRangePresenter extends BasePresenter implements TimeRangeView {

    private final TimeSlotProvider tripInteractor;
    /**
     * Package-visible so IntervalSubscriber can call it.
     */
    final TimeRangeCallback callback;
    final private DateTimeCombiner timeCalculator;

    private boolean autoUpdate = false;

    public TimeRangePresenter(@NonNull TimeSlotProvider timeSlotProvider, @NonNull TimeRangeCallback callback,
                              @NonNull DateTimeCombiner calculator) {
        super(new NoOpErrorHandler());
        this.tripInteractor = timeSlotProvider;
        this.callback = callback;
        this.timeCalculator = calculator;
    }

    @Override
    public void showTimeRange(long date, long time, long minTime) {
        // autoUpdate starts false, so by default time and minTime are ignored and only the date
        // goes to onStartSelected.
        if (autoUpdate) {
            // Each call adds a new subscription registered with the base presenter, and each slot
            // is clamped to minTime.
            addSubscription(tripInteractor.getTimeSlots(date, time)
                    .subscribe(new IntervalSubscriber(this, minTime)));
        } else {
            callback.onStartSelected(date);
        }
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onTimeChanged(long date, long timeOfDay) {
        final long startDateTime = timeCalculator.combine(date, timeOfDay);

        callback.onStartSelected(startDateTime);
    }
}
