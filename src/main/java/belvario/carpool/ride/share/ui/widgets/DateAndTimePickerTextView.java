/*
 * Date and time field made of an inflated date text and a clear button, whose clicks go to an
 * optional Listener. showDatePicker opens a date dialog through DialogProvider, and the picked
 * date goes with the range bounds to the injected presenter's showTimeRange. The TimeRangeCallback
 * methods then drive the next steps: onIntervalSelected opens a time dialog whose result goes to
 * presenter.onTimeChanged, and onStartSelected passes the final time to the listener.
 * setDateAndTime shows the text and switches the clear button's visibility.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.presenter.TimeRangeView;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Calendar;

/**
 * Field showing a date and time with a clear button; shows the date and time
 * dialogs through {@link DialogProvider}.
 */
public class DateAndTimePickerTextView extends FrameLayout implements TimeRangeView.TimeRangeCallback {
    /**
     * Set by the inject call in setupView and used by readAttributes, so it is null until
     * injection has run.
     */
    TimeRangeView presenter;

    /**
     * Read from the first styleable attribute; when false the clear button stays hidden whatever
     * the text.
     */
    private boolean clearable = true;

    private TextView dateText;

    private View clearButton;

    /**
     * Optional; each call to it is skipped while it is null.
     */
    private Listener listener;

    public DateAndTimePickerTextView(final Context context) {
        super(context);
        setupView(null);
    }

    public DateAndTimePickerTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupView(attrs);
    }

    public DateAndTimePickerTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(attrs);
    }

    public DateAndTimePickerTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView(attrs);
    }

    private void setupView(final AttributeSet attrs) {
        ((ApplicationComponent) ((Provider) getContext().getApplicationContext()).get())
                .getDateAndTimePickerComponentBuilder()
                .setView(this)
                .build()
                .inject(this);

        // Must follow injection because readAttributes calls presenter.setAutoUpdate.
        readAttributes(attrs);

        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.date_and_time_picker, this, true);
        clearButton = findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(new ClearClickListener());
        dateText = (TextView) findViewById(R.id.date_picker);
        dateText.setOnClickListener(new DatePickerClickListener());
    }

    private void readAttributes(final AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DateAndTimePickerTextView);
            // Indexes 0 and 1 follow the order of
            // R.styleable.DateAndTimePickerTextView. Without attrs, clearable stays
            // true and setAutoUpdate is never called.
            clearable = a.getBoolean(0, clearable);
            boolean groceryTimePicker = a.getBoolean(1, false);
            presenter.setAutoUpdate(groceryTimePicker);
            a.recycle();
        }
    }

    public void showDatePicker(final long startTimeMs, final long endTimeMs) {
        // The same bounds are kept in the callback, so the time-range step after the date dialog
        // gets the range the date was picked from.
        DialogProvider.showDatePicker(getContext(), startTimeMs, endTimeMs, new DateTimeSelectionCallback(startTimeMs, endTimeMs));
    }

    @Override
    public void onIntervalSelected(final long startTimeMs, final int interval) {
        // Takes the hour and minute of startTimeMs in the device's default time zone to preset the
        // time dialog; for example, a start at 14:30 local time opens the dialog at 14, 30, and
        // interval is passed on unchanged.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeMs);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        DialogProvider.showTimePicker(getContext(), new DialogProvider.SelectionCallback() {
            @Override
            public void onSelected(final long timeMs) {
                // Gives the presenter both the interval start and the time picked in the dialog.
                presenter.onTimeChanged(startTimeMs, timeMs);
            }
        }, hourOfDay, minute, interval);
    }

    @Override
    public void onStartSelected(final long timeMs) {
        if (listener != null) {
            listener.onDateSelected(timeMs);
        }
    }

    public void setDateAndTime(final String text) {
        // The clear button shows only for non-empty text when clearable is true; null or empty
        // text, or clearable false, sets it to GONE so it takes no space.
        dateText.setText(text);
        boolean hasText = !StringUtils.isNullOrEmpty(text);
        final boolean isClearable = hasText && clearable;
        clearButton.setVisibility(isClearable ? View.VISIBLE : View.GONE);
    }

    public void setHintText(final String hint) {
        dateText.setHint(hint);
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the range given to showDatePicker so it can be passed on once a date is picked.
     */
    private class DateTimeSelectionCallback extends DialogProvider.SelectionCallback {
        private final long rangeStart;

        private final long rangeEnd;

        DateTimeSelectionCallback(final long rangeStart, final long rangeEnd) {
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
        }

        @Override
        public void onSelected(final long selection) {
            // selection is the date picked in the dialog, passed first, followed by the original
            // range bounds.
            presenter.showTimeRange(selection, rangeStart, rangeEnd);
        }
    }

    /**
     * Receiver for user actions on the field; setListener holds one at a time, and a new call
     * replaces the previous one.
     */
    public interface Listener {

        /** Called when the clear button is clicked. */
        void onClearClicked();

        /** Called when the date text is clicked. */
        void onDateClicked();

        /**
         * Called when a date has been selected.
         *
         * @param timeMs The selected time in millis.
         */
        void onDateSelected(long timeMs);
    }

    private class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            if (listener != null) {
                listener.onClearClicked();
            }
        }
    }

    private class DatePickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            if (listener != null) {
                listener.onDateClicked();
            }
        }
    }
}
