/*
 * Contract for the time range presenter and its callback, which receives either a start time or an
 * interval with a minute step for suggestions.
 */
package belvario.carpool.ride.share.ui.widgets.presenter;

public interface TimeRangeView {
    interface TimeRangeCallback {
        void onStartSelected(long date);

        /**
         * @param stepMinutes step in minutes for suggested list.
         */
        void onIntervalSelected(long date, int stepMinutes);
    }

    void showTimeRange(long timeMillis, long zeroMillis, long minTimeStartMillis);

    void setAutoUpdate(boolean autoUpdate);

    void onTimeChanged(long zeroTime, long timeOfDay);
}
