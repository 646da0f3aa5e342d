/*
 * Lets the user pick a day, month and year with three NumberPicker wheels, keeping the chosen date
 * between a minimum and a maximum bound. selectedCalendar holds the date. Each wheel change is
 * applied as a step to a scratch copy in currentCalendar and clamped back into selectedCalendar by
 * setClampedDate. updateSpinners then rebuilds every wheel's range and value, and the listener is
 * told. init must run first: it inflates the layout, builds the calendars and listener, finds the
 * wheels and only then sets the default 1900–2100 bounds, because setting a bound redraws the
 * wheels.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import belvario.carpool.ride.share.R;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker built from day, month and year spinners.
 */
public class SpinnerDatePicker extends FrameLayout {

    /**
     * Upper bound for selectedCalendar; setMaxDate moves it and pulls the selection down onto it
     * when the selection lies later.
     */
    private Calendar maxCalendar;
    /**
     * Lower bound for selectedCalendar; setMinDate moves it and pulls the selection up onto it
     * when the selection lies earlier.
     */
    private Calendar minCalendar;
    /**
     * Scratch calendar reused for arithmetic and comparisons by the listener, the bound setters
     * and resetMinDate/resetMaxDate; its value between calls carries no meaning.
     */
    private Calendar currentCalendar;
    /**
     * The date shown by the wheels and returned by the getters; setClampedDate and the bound
     * setters keep it inside minCalendar and maxCalendar.
     */
    private Calendar selectedCalendar;
    private NumberPicker dayPicker;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    private Locale locale;
    private OnDateChangedListener dateChangedListener;

    /**
     * Month labels indexed by zero-based month; updateSpinners slices this array to match the
     * month wheel's current range.
     */
    private String[] shortMonths;
    /**
     * Months in the calendar's year, taken from getActualMaximum(MONTH) + 1, e.g. 11 + 1 = 12 for
     * a Gregorian calendar.
     */
    private int monthCount;

    /**
     * One listener shared by all three wheels, which it tells apart by object identity.
     */
    private NumberPicker.OnValueChangeListener valueChangeListener;

    private final DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    public SpinnerDatePicker(Context context) {
        super(context);
        init();
    }

    public SpinnerDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinnerDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("NewApi")
    public SpinnerDatePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Copies a calendar into a new instance for the given locale.
     *
     * @param calendar calendar to clone from, can be null
     * @param locale the locale of the new instance
     * @return a new calendar with the same time, or the current time if calendar is null
     */
    private Calendar copyCalendar(Calendar calendar, Locale locale) {
        if (calendar == null) {
            return Calendar.getInstance(locale);
        }

        // Copying through milliseconds rebuilds the same instant in a calendar created for the new
        // locale instead of reusing the old object.
        final long currentTimeMillis = calendar.getTimeInMillis();
        final Calendar newCalendar = Calendar.getInstance(locale);
        newCalendar.setTimeInMillis(currentTimeMillis);

        return newCalendar;
    }

    private void createValueChangeListener() {
        valueChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Starting from the current selection lets the wheel's movement be applied as a
                // relative step rather than as an absolute field value.
                currentCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                if (picker == dayPicker) {
                    final int maxDayOfMonth = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // A jump from the month's last day to 1 means the wheel wrapped forward, so
                    // the date steps one day into the next month; e.g. 31 January wrapping to 1
                    // gives 1 February, not 1 January.
                    if (oldVal == maxDayOfMonth && newVal == 1) {
                        currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else if (oldVal == 1 && newVal == maxDayOfMonth) {
                        currentCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    } else {
                        // Ordinary scrolling adds the difference, e.g. moving from 10 to 12 adds
                        // two days.
                        currentCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
                    }
                } else if (picker == monthPicker) {
                    // December (11) wrapping to January (0) advances into January of the next
                    // year; the mirror case below goes back into December of the previous year.
                    if (oldVal == 11 && newVal == 0) {
                        currentCalendar.add(Calendar.MONTH, 1);
                    } else if (oldVal == 0 && newVal == 11) {
                        currentCalendar.add(Calendar.MONTH, -1);
                    } else {
                        currentCalendar.add(Calendar.MONTH, newVal - oldVal);
                    }
                } else if (picker == yearPicker) {
                    // Years never wrap, so the wheel value is set directly; a 29 February moved
                    // into a non-leap year is normalised leniently when read back below, e.g. to 1
                    // March.
                    currentCalendar.set(Calendar.YEAR, newVal);
                } else {
                    // Only the three wheels register this listener, so any other picker is
                    // rejected.
                    throw new IllegalArgumentException();
                }
                // The date is clamped first and the wheels are redrawn for the possibly new
                // ranges, so the listener receives the final, clamped date.
                setClampedDate(currentCalendar.get(Calendar.YEAR),
                        currentCalendar.get(Calendar.MONTH),
                        currentCalendar.get(Calendar.DAY_OF_MONTH));
                updateSpinners();

                notifyDateChanged();
            }
        };
    }

    private void notifyDateChanged() {
        // There is no listener until setDate supplies one; it receives a zero-based month.
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(getYear(), getMonth(), getDayOfMonth());
        }
    }

    private void resetMinDate() {
        // clear() zeroes the time fields, so the bound is midnight on 1 January 1900; month 0 is
        // January.
        currentCalendar.clear();
        currentCalendar.set(1900, 0, 1);
        setMinDate(currentCalendar.getTimeInMillis());
    }

    private void resetMaxDate() {
        currentCalendar.clear();
        // Month 11 is December, so the default upper bound is midnight on 31 December 2100.
        currentCalendar.set(2100, 11, 31);
        setMaxDate(currentCalendar.getTimeInMillis());
    }

    private void initDayPicker() {
        dayPicker = (NumberPicker) findViewById(R.id.day_picker);
        dayPicker.setOnValueChangedListener(valueChangeListener);
    }

    private void initMonthPicker() {
        monthPicker = (NumberPicker) findViewById(R.id.month_picker);
        monthPicker.setOnValueChangedListener(valueChangeListener);
        // set up number and names
        monthPicker.setMinValue(0);
        // Wheel values are zero-based month indexes, one for each entry in shortMonths.
        monthPicker.setMaxValue(monthCount - 1);
        monthPicker.setDisplayedValues(shortMonths);
        // Milliseconds between steps while the wheel is held down.
        monthPicker.setOnLongPressUpdateInterval(200);
    }

    private void initYearPicker() {
        yearPicker = (NumberPicker) findViewById(R.id.year_picker);
        yearPicker.setOnValueChangedListener(valueChangeListener);
    }

    private boolean isNumericMonthNames() {
        // Only the first character of January's short name is checked; a digit there means the
        // locale's short names are numbers.
        return Character.isDigit(shortMonths[0].charAt(0));
    }

    /**
     * Updates the spinner ranges and values from the selected date.
     */
    private void updateSpinners() {
        // set the spinner ranges respective to minDate and maxDate
        if (selectedCalendar.equals(minCalendar)) {
            // equals compares the exact instant and calendar settings, so this branch applies only
            // when the selection sits exactly on the bound, as clamping leaves it. The wheels then
            // start at the bound's day and month with wrapping off, e.g. a bound of 15 March gives
            // days 15–31 and months March–December.
            dayPicker.setMinValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
            dayPicker.setMaxValue(selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(false);
            // The displayed names are cleared before the range changes so that the old array,
            // which may be shorter than the new range, is not used with it; they are put back
            // after the branches.
            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(selectedCalendar.get(Calendar.MONTH));
            monthPicker.setMaxValue(selectedCalendar.getActualMaximum(Calendar.MONTH));
            monthPicker.setWrapSelectorWheel(false);
        } else if (selectedCalendar.equals(maxCalendar)) {
            // This mirrors the lower-bound case: the wheels end at the bound's day and month and
            // do not wrap.
            dayPicker.setMinValue(selectedCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            dayPicker.setMaxValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(false);
            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(selectedCalendar.getActualMinimum(Calendar.MONTH));
            monthPicker.setMaxValue(selectedCalendar.get(Calendar.MONTH));
            monthPicker.setWrapSelectorWheel(false);
        } else {
            // Away from both bounds the wheels cover the whole month and year and wrap, which
            // onValueChange turns into a step into the next or previous month or year.
            dayPicker.setMinValue(1);
            dayPicker.setMaxValue(selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(true);
            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            monthPicker.setWrapSelectorWheel(true);
        }

        // make sure to display only currently possible month names
        String[] displayedValues = Arrays.copyOfRange(shortMonths, monthPicker.getMinValue(), monthPicker.getMaxValue() + 1);
        // For example, with a month range of March–December the wheel shows shortMonths[2] through
        // shortMonths[11].
        monthPicker.setDisplayedValues(displayedValues);

        // now update all the values
        yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);
        // The values are set last, once every range is final.
        yearPicker.setValue(selectedCalendar.get(Calendar.YEAR));
        monthPicker.setValue(selectedCalendar.get(Calendar.MONTH));
        dayPicker.setValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
    }

    private Calendar getMaxDate() {
        return maxCalendar;
    }

    private Calendar getMinDate() {
        return minCalendar;
    }

    private void init() {
        // The layout must be inflated before the wheels can be looked up by id.
        inflate(getContext(), R.layout.spinner_date_picker_layout, this);
        // This creates the four calendars and the month names that the wheel setup below relies
        // on.
        setCurrentLocale(Locale.getDefault());
        createValueChangeListener();
        initDayPicker();
        initMonthPicker();
        initYearPicker();
        // The bounds come last because setMinDate and setMaxDate redraw the wheels; the selection
        // itself starts at the time of construction.
        resetMinDate();
        resetMaxDate();
    }

    /**
     * Sets current locale.
     *
     * @param locale The current locale.
     */
    private void setCurrentLocale(Locale locale) {
        if (!locale.equals(this.locale)) {
            this.locale = locale;
        }
        // Each calendar keeps its instant; a null one, as on the first call from init, starts at
        // the current time.
        currentCalendar = copyCalendar(currentCalendar, locale);
        minCalendar = copyCalendar(minCalendar, locale);
        maxCalendar = copyCalendar(maxCalendar, locale);
        selectedCalendar = copyCalendar(selectedCalendar, locale);

        monthCount = currentCalendar.getActualMaximum(Calendar.MONTH) + 1;

        // get short month names from date format symbols
        shortMonths = new DateFormatSymbols().getShortMonths();
        // Numeric names are replaced with plain 1-based numbers, so January shows as "1".
        if (isNumericMonthNames()) {
            // month names are numbers, so show plain month numbers starting from 1
            shortMonths = new String[monthCount];
            for (int i = 0; i < monthCount; i++) {
                shortMonths[i] = String.format("%d", i + 1);
            }
        }
    }

    /**
     * @param minDate The minimal supported date.
     */
    private void setMinDate(long minDate) {
        // A new bound on the same calendar day as the old one, compared by year and day of year,
        // is treated as no change: it returns before touching the bound, the selection or the
        // wheels.
        currentCalendar.setTimeInMillis(minDate);
        if (currentCalendar.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR)
                && currentCalendar.get(Calendar.DAY_OF_YEAR) == minCalendar.get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        minCalendar.setTimeInMillis(minDate);
        // A selection now earlier than the new bound is moved onto it, which makes the lower-bound
        // branch of updateSpinners apply.
        if (selectedCalendar.before(minCalendar)) {
            selectedCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        }
        updateSpinners();
    }

    /**
     * Set the date clamped between min and max calendars
     *
     * @param year The year.
     * @param month The month which is <strong>starting from zero</strong>.
     * @param day The day of the month.
     */
    private void setClampedDate(int year, int month, int day) {
        // Calendar.set keeps the time of day already in selectedCalendar, and a lenient calendar
        // rolls an out-of-range day forward, e.g. (2023, 1, 31) becomes 3 March 2023 before
        // clamping.
        selectedCalendar.set(year, month, day);
        // Clamping copies the bound's exact instant, so the equals checks in updateSpinners then
        // match that bound.
        if (selectedCalendar.before(minCalendar)) {
            selectedCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        } else if (selectedCalendar.after(maxCalendar)) {
            selectedCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
    }

    /**
     * Sets the currently state of the spinners.
     *
     * @param year The current year.
     * @param month The current month.
     * @param dayOfMonth The current day of the month.
     * @param onDateChangedListener How user is notified date is changed by user, can be null.
     */
    public void setDate(int year, int month, int dayOfMonth, OnDateChangedListener onDateChangedListener) {
        // The date is clamped and the wheels redrawn without notifying; the listener given here is
        // stored afterwards and fires only on later wheel changes.
        setClampedDate(year, month, dayOfMonth);
        updateSpinners();
        dateChangedListener = onDateChangedListener;
    }

    /**
     * Gets the day of month currently set.
     *
     * @return The day of month.
     */
    public int getDayOfMonth() {
        return selectedCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Gets the month currently set.
     *
     * @return The month.
     */
    public int getMonth() {
        // Zero-based, so January is 0, as Calendar.MONTH stores it.
        return selectedCalendar.get(Calendar.MONTH);
    }

    /**
     * Gets year currently set.
     *
     * @return The year.
     */
    public int getYear() {
        return selectedCalendar.get(Calendar.YEAR);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The base class is given only its own nested state, so a DateSavedState is unwrapped
        // first and any other state is passed through as it is.
        super.onRestoreInstanceState(state instanceof DateSavedState
                ? ((DateSavedState) state).getSuperState() : state);
        if (state instanceof DateSavedState) {
            DateSavedState checkedState = (DateSavedState) state;
            // Only the date is read back, and it is clamped against whatever bounds the picker has
            // now; the saved bounds are not applied.
            setClampedDate(checkedState.getSavedYear(), checkedState.getSavedMonth(),
                    checkedState.getDay());
            updateSpinners();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The bounds are saved as milliseconds alongside the zero-based month.
        return new DateSavedState(superState, getYear(), getMonth(),
                getDayOfMonth(), getMinDate().getTimeInMillis(), getMaxDate().getTimeInMillis());
    }

    /**
     * Container for saving restoring state of the picker
     */
    static class DateSavedState extends BaseSavedState {

        /**
         * Saved date fields as returned by the picker's getters; month is zero-based.
         */
        private final int year;
        private final int month;
        private final int day;
        private final long minDate;
        private final long maxDate;
        /**
         * Extra integers carried through the parcel; the six-argument constructor sets all three
         * to 0.
         */
        private final int extra1;
        private final int extra2;
        private final int extra3;

        public int getDay() {
            return day;
        }

        public int getSavedMonth() {
            return month;
        }

        public int getSavedYear() {
            return year;
        }

        /**
         * Constructor called from {@link SpinnerDatePicker#onSaveInstanceState()}
         */
        public DateSavedState(Parcelable superState, int year, int month, int day,
                              long minDate, long maxDate) {
            this(superState, year, month, day, minDate, maxDate, 0, 0, 0);
        }

        /**
         * Constructor
         */
        public DateSavedState(Parcelable superState, int year, int month, int day,
                              long minDate, long maxDate, int extra1, int extra2, int extra3) {
            super(superState);
            this.year = year;
            this.month = month;
            this.day = day;
            this.minDate = minDate;
            this.maxDate = maxDate;
            this.extra1 = extra1;
            this.extra2 = extra2;
            this.extra3 = extra3;
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private DateSavedState(Parcel in) {
            // Fields must be read in exactly the order writeToParcel writes them: three ints, two
            // longs, then three ints.
            super(in);
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
            minDate = in.readLong();
            maxDate = in.readLong();
            extra1 = in.readInt();
            extra2 = in.readInt();
            extra3 = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The superclass state is written first so that the Parcel constructor can read it
            // back with super(in) before the picker's fields.
            super.writeToParcel(out, flags);
            out.writeInt(year);
            out.writeInt(month);
            out.writeInt(day);
            out.writeLong(minDate);
            out.writeLong(maxDate);
            out.writeInt(extra1);
            out.writeInt(extra2);
            out.writeInt(extra3);
        }

        /**
         * The Parcelable contract requires this CREATOR so the system can rebuild the state from a
         * Parcel.
         */
        public static final Parcelable.Creator<DateSavedState> CREATOR =
                new Creator<DateSavedState>() {

                    @Override
                    public DateSavedState createFromParcel(Parcel source) {
                        return new DateSavedState(source);
                    }

                    @Override
                    public DateSavedState[] newArray(int size) {
                        return new DateSavedState[size];
                    }

                };
    }

    /**
     * Sets whether or not day component is visible
     *
     * @param visible
     */
    public void setDayVisibile(boolean visible) {
        // GONE removes the day wheel from the layout instead of leaving a gap; its value still
        // forms part of the selected date.
        dayPicker.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the maximal date allowed for input
     * @param maxDate
     */
    public void setMaxDate(long maxDate) {
        // This is the same same-day check as in setMinDate; an unchanged day returns without
        // touching the selection or the wheels.
        currentCalendar.setTimeInMillis(maxDate);
        if (currentCalendar.get(Calendar.YEAR) == maxCalendar.get(Calendar.YEAR)
                && currentCalendar.get(Calendar.DAY_OF_YEAR) == maxCalendar.get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        maxCalendar.setTimeInMillis(maxDate);
        // A later selection is pulled down onto the bound's exact instant.
        if (selectedCalendar.after(maxCalendar)) {
            selectedCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
        updateSpinners();
    }

    /**
     * The callback used to indicate the user changes the date.
     */
    public interface OnDateChangedListener {
        /**
         * Called upon a date change.
         *
         * @param year The year that was set.
         * @param month The month that was set, starting from zero.
         * @param dayOfMonth The day of the month that was set.
         */
        public void onDateChanged(int year, int month, int dayOfMonth);
    }
}
