/*
 * Runs a date-then-time selection. showPicker opens a date dialog, and the chosen date is passed
 * with the original start time to the TimeRangeView picker. When the picker reports an interval,
 * the presenter opens a time dialog and sends its result back to the picker. The picker reports a
 * chosen start through onStartSelected, which forwards it to the outer SelectionCallback. If a
 * dialog closes without a selection, that callback's onDismiss is called.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.presenter.TimeRangeView;

import java.util.Calendar;

public class DateTimePresenter implements TimeRangeView.TimeRangeCallback {

    TimeRangeView picker;
    private final Context context;
    private final DialogProvider.SelectionCallback listener;

    public DateTimePresenter(Context context, DialogProvider.SelectionCallback listener) {
        this.context = context;
        this.listener = listener;
        // The application context must implement Provider and its get() must return an
        // ApplicationComponent, otherwise these casts throw ClassCastException. picker is not
        // assigned in this class, and every method below dereferences it, so it must be set (for
        // example through DateTimePresenterInjector.injectPicker) before use.
        ApplicationComponent component = (ApplicationComponent) ((Provider) context.getApplicationContext()).get();
        component.getWidgetPickerComponent()
                .setView(this)
                .build()
                .inject(this);
    }

    private void reportDateChange(long startMillis, long endMillis) {
        // The third argument is the current time, read at the moment a date is chosen.
        picker.showTimeRange(startMillis, endMillis, Calendar.getInstance().getTimeInMillis());
    }

    public void showEmptyPicker() {
        // Long.MIN_VALUE is passed unchanged to the date dialog and, through
        // DateSelectionListener, as the end argument of showTimeRange.
        showPicker(Long.MIN_VALUE);
    }

    @Override
    public void onIntervalSelected(long pickedTimeMillis, int durationMillis) {
        // Splits the picked instant into hour and minute in the default time zone to preset the
        // time dialog. pickedTimeMillis itself is kept in the listener so the picker receives it
        // back together with the dialog's result.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(pickedTimeMillis);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        TimeSelectionListener listener = new TimeSelectionListener(pickedTimeMillis);
        DialogProvider.showTimePicker(context, listener, hour, minute, durationMillis);
    }

    @Override
    public void onStartSelected(long time) {
        listener.onSelected(time);
    }

    public void showPicker(long startTimeMillis) {
        picker.setAutoUpdate(true);
        // This local listener shadows the presenter's SelectionCallback field. Only the field
        // receives onDismiss, from the inner listeners.
        DateSelectionListener listener = new DateSelectionListener(startTimeMillis);
        DialogProvider.showDatePickerFromNow(context, startTimeMillis, listener);
    }

    private class TimeSelectionListener extends DialogProvider.SelectionCallback {

        /**
         * Set by the first selection, so that a later dismissal of the same dialog does not also
         * report onDismiss to the outer callback.
         */
        private boolean isTimeSet;
        private final long originalMillis;

        TimeSelectionListener(long originalMillis) {
            this.originalMillis = originalMillis;
        }

        @Override
        public void onSelected(long endMillis) {
            isTimeSet = true;
            picker.onTimeChanged(originalMillis, endMillis);
        }

        @Override
        public void onDismiss() {
            if (!isTimeSet) {
                // listener here is the presenter's SelectionCallback field, because this inner
                // class has no field of that name.
                listener.onDismiss();
            }
        }
    }

    private class DateSelectionListener extends DialogProvider.SelectionCallback {

        private boolean dateSet;
        private final long originalMillis;

        DateSelectionListener(long originalMillis) {
            this.originalMillis = originalMillis;
        }

        @Override
        public void onSelected(long midnightMillis) {
            dateSet = true;
            // The chosen date becomes the range start and the original start time becomes the
            // range end.
            reportDateChange(midnightMillis, originalMillis);
        }

        @Override
        public void onDismiss() {
            if (!dateSet) {
                listener.onDismiss();
            }
        }
    }
}
