/*
 * Builds a time picker from an hour wheel, a minute wheel and an optional AM/PM NumberPicker, and
 * keeps a 24-hour time across them. The hour wheel shows the hour the way the locale writes it,
 * isAm holds the half of the day in 12-hour mode, and the minute wheel holds an index into steps
 * of minuteInterval. getHour and getMinute convert back to 0–23 and 0–59, while setHourInternal
 * converts forward. Each wheel's listener carries changes over to the other wheels and then calls
 * notifyChanged. detectHourFormat and updateHourRange must rerun whenever the 24-hour mode
 * changes.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.content.Context;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import belvario.carpool.ride.share.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class TimePickerDelegate extends TimePicker.AbstractDelegate {
    private static class TwoDigitFormatter implements NumberPicker.Formatter {

        @Override
        public String format(int value) {
            // Pads to at least two digits in the default locale, for example 5 becomes "05"; used
            // for minute labels and, when the locale pads hours, for hour labels.
            return String.format(Locale.getDefault(), "%02d", new Object[]{value});
        }
    }
    private final TwoDigitFormatter formatter = new TwoDigitFormatter();
    private final NumberPicker minutePicker;
    private final NumberPicker amPmPicker;
    private final NumberPicker hourPicker;
    private boolean is24Hour;
    private boolean isAm;
    /**
     * Hour pattern letter found by detectHourFormat (H, h, K or k); it picks the hour wheel's
     * range.
     */
    private char hourChar;
    /**
     * Minutes per wheel step; the default 1 gives 60 entries, and 15 gives four (00, 15, 30, 45).
     */
    private int minuteInterval = 1;
    private boolean twoDigitHour;
    private boolean enabled = true;

    TimePickerDelegate(TimePicker delegator, Context context) {
        super(delegator, context);
        LayoutInflater.from(mContext).inflate(R.layout.time_picker, timePicker, true);

        hourPicker = (NumberPicker) delegator.findViewById(R.id.hour);
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (!is24HourView()) {
                    // Crossing between 11 and 12 (or 0 on a 0–11 wheel) changes the half of the
                    // day: 11 AM up to 12 is 12 PM.
                    if ((oldVal == 11 && (newVal == 12 || newVal == 0))
                            || ((oldVal == 12 || oldVal == 0) && newVal == 11)) {
                        isAm = !isAm;
                        updateAmPm();
                    }
                }
                notifyChanged();
            }
        });

        minutePicker = (NumberPicker) timePicker.findViewById(R.id.minute);
        updateMinuteRange();
        minutePicker.setOnLongPressUpdateInterval(100);
        minutePicker.setFormatter(formatter);
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                final int minValue = minutePicker.getMinValue();
                final int maxValue = minutePicker.getMaxValue();
                // A wrap past the last minute step moves the hour on, for example 11:59 AM to
                // 12:00 PM at step 1. NumberPicker.setValue does not call the hour wheel's
                // listener, so the AM/PM flip is done here.
                if (oldVal == maxValue && newVal == minValue) {
                    int newHour = hourPicker.getValue() + 1;
                    if (!is24HourView() && newHour == 12) {
                        isAm = !isAm;
                        updateAmPm();
                    }
                    hourPicker.setValue(newHour);
                } else if (oldVal == minValue && newVal == maxValue) {
                    int newHour = hourPicker.getValue() - 1;
                    if (!is24HourView() && newHour == 11) {
                        isAm = !isAm;
                        updateAmPm();
                    }
                    hourPicker.setValue(newHour);
                }
                notifyChanged();
            }
        });

        final String[] amPmStrings = getAmPmStrings();
        View amPmView = timePicker.findViewById(R.id.amPm);
        // When the layout uses a Button for AM/PM there is no wheel, and updateAmPm and setEnabled
        // skip it.
        if (amPmView instanceof Button) {
            amPmPicker = null;
        } else {
            amPmPicker = (NumberPicker) amPmView;
            amPmPicker.setMinValue(0);
            amPmPicker.setMaxValue(1);
            amPmPicker.setDisplayedValues(amPmStrings);
            amPmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    picker.requestFocus();
                    // The wheel has only two values, so any change toggles isAm rather than
                    // reading newVal.
                    isAm = !isAm;
                    updateAmPm();
                    notifyChanged();
                }
            });
        }
        // Format and range are set before the first setHour so the current hour is converted into
        // the right range; is24Hour starts false, so the picker begins in 12-hour mode.
        detectHourFormat();
        updateHourRange();
        updateAmPm();
        Calendar calendar = Calendar.getInstance(locale);
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    private void notifyChanged() {
        timePicker.sendAccessibilityEvent(4);
        if (listener != null) {
            listener.onTimeChanged(timePicker, getHour(), getMinute());
        }
    }

    /**
     * Range by pattern letter: k gives 1–24, H gives 0–23, K gives 0–11 and h gives 1–12; the
     * two-digit formatter is used only when the locale pads the hour.
     */
    private void updateHourRange() {
        if (is24HourView()) {
            if (hourChar == 'k') {
                hourPicker.setMinValue(1);
                hourPicker.setMaxValue(24);
            } else {
                hourPicker.setMinValue(0);
                hourPicker.setMaxValue(23);
            }
        } else if (hourChar == 'K') {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(11);
        } else {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
        }
        hourPicker.setFormatter(twoDigitHour ? formatter : null);
    }

    private void updateMinuteRange() {
        minutePicker.setMinValue(0);
        // Displayed values are cleared before the maximum changes, so the old labels are never
        // paired with the new range.
        minutePicker.setDisplayedValues(null);
        // The interval must be positive; for example, 15 gives a maximum index of 3 and labels 00,
        // 15, 30 and 45.
        minutePicker.setMaxValue((60 / minuteInterval) - 1);
        List<String> displayedValues = new ArrayList();
        for (int i = 0; i < 60; i += minuteInterval) {
            displayedValues.add(formatter.format(i));
        }
        minutePicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
    }

    // Finds the locale's hour pattern letter and whether the hour is zero-padded.
    private void detectHourFormat(){
        // The skeleton asks for the locale's hour-minute pattern in the current mode; for example,
        // "HH:mm" yields H with padding, and "h:mm a" yields h without padding.
        String skeleton = is24Hour ? "Hm" : "hm";
        String best = DateFormat.getBestDateTimePattern(locale, skeleton);
        // Reset first so padding from the previous mode does not carry over; if no hour letter is
        // found, hourChar keeps its previous value.
        twoDigitHour = false;
        final int length = best.length();
        for (int i = 0; i < length; i++) {
            final char c = best.charAt(i);
            if (c == 'H' || c == 'h' || c == 'K' || c == 'k') {
                hourChar = c;
                final int repeats = 1 + i;
                if (repeats < length && c == best.charAt(repeats)) {
                    twoDigitHour = true;
                    break;
                }
                return;
            }
        }
    }

    private void updateAmPm() {
        if (amPmPicker != null) {
            if (is24HourView()) {
                amPmPicker.setVisibility(View.GONE);
            } else {
                // Wheel value 0 is AM and 1 is PM, matching the order of getAmPmStrings.
                amPmPicker.setValue(isAm ? 0 : 1);
                amPmPicker.setVisibility(View.VISIBLE);
            }
        }
        timePicker.sendAccessibilityEvent(4);
    }

    private static String[] getAmPmStrings() {
        return new String[]{DateUtils.getAMPMString(0), DateUtils.getAMPMString(1)};
    }

    private void setHourInternal(int hour, boolean notify) {
        // Takes a 0–23 hour; an hour equal to the current one changes nothing and sends no
        // notification.
        if (hour != getHour()) {
            if (!is24HourView()) {
                // In 12-hour mode the hour is split into a wheel value and a half of the day: 0
                // becomes 12 AM, 12 stays 12 PM and 15 becomes 3 PM.
                if (hour >= 12) {
                    isAm = false;
                    if (hour > 12) {
                        hour -= 12;
                    }
                } else {
                    isAm = true;
                    if (hour == 0) {
                        hour = 12;
                    }
                }
                updateAmPm();
            }
            hourPicker.setValue(hour);
            if (notify) {
                notifyChanged();
            }
        }
    }

    @Override
    public int getBaseline() {
        return hourPicker.getBaseline();
    }

    @Override
    public int getHour() {
        int currentHour = hourPicker.getValue();
        // Converts back to 0–23; for example, 12 AM gives 0, 12 PM gives 12 and 3 PM gives 15.
        return is24HourView() ? currentHour : isAm ? currentHour % 12 : (currentHour % 12) + 12;
    }

    @Override
    public int getMinute() {
        // The wheel holds a step index; for example, index 3 at a 15-minute step is minute 45.
        return minutePicker.getValue() * minuteInterval;
    }

    @Override
    public int getMinuteInterval() {
        return minuteInterval;
    }

    @Override
    public boolean is24HourView() {
        return is24Hour;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Parcelable saveState(Parcelable superState) {
        // The saved state also carries the 24-hour flag, but onRestoreInstanceState applies only
        // the hour and minute.
        return new TimePickerSavedState(superState, getHour(), getMinute(), is24HourView());
    }

    @Override
    public void set24HourView(boolean is24HourView) {
        if (is24Hour != is24HourView) {
            // The hour is read before the flag flips because getHour interprets the wheel by the
            // current mode. It is then placed on the new range without notifying listeners.
            int currentHour = getHour();
            is24Hour = is24HourView;
            detectHourFormat();
            updateHourRange();
            setHourInternal(currentHour, false);
            updateAmPm();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        minutePicker.setEnabled(enabled);
        hourPicker.setEnabled(enabled);
        if (amPmPicker != null) {
            amPmPicker.setEnabled(enabled);
        }
        this.enabled = enabled;
    }

    @Override
    public void setHour(int hour) {
        setHourInternal(hour, true);
    }

    @Override
    public void setHourInternal(int hour) {
        setHourInternal(hour, true);
    }

    @Override
    public void setMinuteInterval(int minuteInterval) {
        this.minuteInterval = minuteInterval;
        updateMinuteRange();
    }

    @Override
    public void setMinute(int minute) {
        if (minute != getMinute()) {
            // Integer division rounds down to a step; for example, 50 at a 15-minute step lands on
            // index 3, shown as 45. Listeners are told only when the minute differs from the
            // current one.
            minutePicker.setValue(minute / minuteInterval);
            notifyChanged();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof TimePickerSavedState) {
            TimePickerSavedState timePickerSavedState = (TimePickerSavedState) state;
            // The hour is restored before the minute, and each call notifies listeners when it
            // changes the value.
            setHour(timePickerSavedState.getHour());
            setMinute(timePickerSavedState.getMinute());
        }
    }
}
