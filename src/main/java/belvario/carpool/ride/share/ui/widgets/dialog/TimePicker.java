package belvario.carpool.ride.share.ui.widgets.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

/**
 * A view for selecting the time of day. The work is done by a {@link TimePickerDelegate}.
 */
public class TimePicker extends FrameLayout {

    // delegate
    private TimePickerDelegate delegate;

    public TimePicker(Context androidContext) {
        super(androidContext);

        init();
    }

    public TimePicker(Context androidContext, AttributeSet attrs) {
        super(androidContext, attrs);

        init();
    }

    public TimePicker(Context androidContext, AttributeSet attrs, int defStyle) {
        super(androidContext, attrs, defStyle);

        init();
    }

    @SuppressLint("NewApi")
    public TimePicker(Context androidContext, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(androidContext, attrs, defStyle, defStyleRes);

        init();
    }

    /**
     * Clamps the value so that <code>min <= value <= max</code>.
     *
     * @param value the value to clamp
     * @param min the lower endpoint of the range
     * @param max the upper endpoint of the range
     * @return the clamped value
     */
    public static int clamp(int value, int min, int max) {
        // This assumes min <= max. For example, clamp(75, 0, 59) is 59 and clamp(-3, 0, 23) is 0.
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    private void init() {
        // Every constructor calls init, so the delegate is never null after construction.
        delegate = new belvario.carpool.ride.share.ui.widgets.dialog.TimePickerDelegate(this, getContext());
    }

    /**
     * Sets the minute step and the current minute. The minute is clamped to 0..59.
     *
     * @param minute the current minute
     * @param hour the minute step
     */
    public void setTime(int minute, int hour) {
        // The step is set before the minute, so the minute lands on a row of the new step.
        delegate.setMinuteInterval(hour);
        delegate.setMinute(clamp(minute, 0, 59));
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return TimePicker.class.getName();
    }

    @Override
    public int getBaseline() {
        return delegate.getBaseline();
    }

    /**
     * @return The current hour.
     */
    public int getHour() {
        return delegate.getHour();
    }

    /**
     * @return The current minute of this <code>TimePicker</code>.
     */
    public int getMinute() {
        return delegate.getMinute();
    }

    public int getMinuteInterval() {
        return delegate.getMinuteInterval();
    }

    /**
     * @return whether this <code>TimePicker</code> is in the 24 hour view
     */
    public boolean is24HourView() {
        return delegate.is24HourView();
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state must be a BaseSavedState, as produced by saveState; any other type throws
        // ClassCastException. The super state is restored before the delegate's.
        BaseSavedState baseSavedState = (BaseSavedState) state;
        super.onRestoreInstanceState(baseSavedState.getSuperState());
        delegate.onRestoreInstanceState(baseSavedState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The delegate wraps the frame's super state, so both must be restored in this pairing.
        return delegate.saveState(superState);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both the frame and the delegate are updated; isEnabled reports the delegate's flag.
        super.setEnabled(enabled);
        delegate.setEnabled(enabled);
    }

    /**
     * Sets the current hour, clamped to 0..23.
     *
     * @param hour The current hour.
     */
    public void setHour(int hour) {
        // Unlike setTime, the hour is clamped here, e.g. 30 becomes 23.
        delegate.setHour(clamp(hour, 0, 23));
    }

    /**
     * @param is24HourView True = 24 hour mode. False = AM/PM.
     */
    public void setIs24HourView(Boolean is24HourView) {
        delegate.set24HourView(is24HourView);
    }

    /**
     * The callback interface used to indicate the time has been adjusted.
     */
    public interface OnTimeChangedListener {

        /**
         * @param view The view associated with this listener.
         * @param hourOfDay The current hour.
         * @param minute The current minute.
         */
        void onTimeChanged(TimePicker view, int hourOfDay, int minute);
    }

    abstract static class AbstractDelegate implements TimePickerDelegate {

        final TimePicker timePicker;
        final Context mContext;

        // The callback to notify when the time change.
        OnTimeChangedListener listener;
        final Locale locale;

        AbstractDelegate(TimePicker timePicker, Context context) {
            this.timePicker = timePicker;
            mContext = context;
            // The locale is read once, so later configuration changes are not seen by this
            // delegate.
            locale = mContext.getResources().getConfiguration().locale;
        }

        /**
         * Saved state of the time picker.
         */
        protected static class TimePickerSavedState extends BaseSavedState {

            private final int hour;
            private final int minute;
            private final boolean is24Hour;
            private final int minuteInterval;

            TimePickerSavedState(Parcelable superState, int hour, int minute, boolean is24HourMode,
                                  int minuteInterval) {
                super(superState);
                this.hour = hour;
                this.minute = minute;
                this.is24Hour = is24HourMode;
                this.minuteInterval = minuteInterval;
            }

            /**
             * Constructor called from {@link #CREATOR}
             */
            private TimePickerSavedState(Parcel in) {
                // The read order must match writeToParcel: hour, minute, the 24-hour flag as 1/0,
                // then minuteInterval.
                super(in);
                hour = in.readInt();
                minute = in.readInt();
                // Any stored value other than 1 reads as false.
                is24Hour = in.readInt() == 1;
                minuteInterval = in.readInt();
            }

            TimePickerSavedState(Parcelable superState, int hour, int minute, boolean is24HourMode) {
                // States built without an interval store minuteInterval as 0.
                this(superState, hour, minute, is24HourMode, 0);
            }

            int getHour() {
                return hour;
            }

            public int getMinute() {
                return minute;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Super state is written first, so it precedes the fields read in the Parcel
                // constructor.
                super.writeToParcel(dest, flags);
                dest.writeInt(hour);
                dest.writeInt(minute);
                dest.writeInt((is24Hour ? 1 : 0));
                dest.writeInt(minuteInterval);
            }

            public static final Parcelable.Creator<TimePickerSavedState> CREATOR = new Creator<TimePickerSavedState>() {

                public TimePickerSavedState createFromParcel(Parcel in) {
                    return new TimePickerSavedState(in);
                }

                public TimePickerSavedState[] newArray(int size) {
                    return new TimePickerSavedState[size];
                }
            };
        }
    }

    /**
     * Interface definition for implementing a time picker.
     */
    interface TimePickerDelegate {

        int getBaseline();

        /**
         * @return The current hour.
         */
        int getHour();

        /**
         * @return The current minute.
         */
        int getMinute();

        int getMinuteInterval();

        void setMinuteInterval(int minuteInterval);


        /**
         * @return The time picker's <code>24 hour</code> state.
         *         (<code>true</code> = 24 hour, <code>false<code> = <code>AM/PM</code>).
         */
        boolean is24HourView();

        void set24HourView(boolean is24HourView);

        /**
         * @return the enable state of the delegated time picker
         */
        boolean isEnabled();

        void onRestoreInstanceState(Parcelable state);

        Parcelable saveState(Parcelable parcelable);

        void setEnabled(boolean enabled);

        /**
         * Sets the current hour.
         *
         * @param hour The current hour.
         */
        void setHour(int hour);

        /**
         * Sets the current hour without clamping.
         *
         * @param hour The current hour.
         */
        void setHourInternal(int hour);

        /**
         * Set the current minute (0-59).
         */
        void setMinute(int minute);
    }
}
