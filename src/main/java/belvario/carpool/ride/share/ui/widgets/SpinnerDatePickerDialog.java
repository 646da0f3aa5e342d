package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import belvario.carpool.ride.share.R;

import java.util.Calendar;

/**
 * Alert dialog wrapping a SpinnerDatePicker. Months are 0-11, as in Calendar.
 */
public class SpinnerDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        SpinnerDatePicker.OnDateChangedListener {

    private final OnDateSetListener callback;
    private final SpinnerDatePicker datePicker;

    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateSetListener {

        /**
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *            with {@link java.util.Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * @param context The context the dialog is to run in.
     * @param callBack How the parent is notified that the date is set.
     * @param year The initial year of the dialog.
     * @param monthOfYear The initial month of the dialog.
     * @param dayOfMonth The initial day of the dialog.
     * @param dayVisible Whether the day of month can be picked.
     */
    public SpinnerDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth,
                             boolean dayVisible) {
        // Theme 0 lets AlertDialog resolve its default dialog theme. With no Calendar passed, the
        // given year, month and day are used as they are.
        this(context, 0, callBack, null, year, monthOfYear, dayOfMonth, dayVisible);
    }

    private SpinnerDatePickerDialog(Context context, int theme, OnDateSetListener callBack,
                              Calendar initialValues, int year, int monthOfYear, int dayOfMonth, boolean dayVisible) {
        super(context, theme);

        // After super, getContext returns the themed context, so the layout inflates with the
        // dialog theme.
        final Context themeContext = getContext();
        final LayoutInflater inflater = LayoutInflater.from(themeContext);
        final View buttonLayout = inflater.inflate(R.layout.dialog_date_picker, null);
        setView(buttonLayout);
        setButton(DialogInterface.BUTTON_POSITIVE, themeContext.getString(android.R.string.ok), this);
        setButton(DialogInterface.BUTTON_NEGATIVE, themeContext.getString(android.R.string.cancel), this);

        // A Calendar, when given, overrides the separate year, month and day arguments.
        if (initialValues != null) {
            year = initialValues.get(Calendar.YEAR);
            monthOfYear = initialValues.get(Calendar.MONTH);
            dayOfMonth = initialValues.get(Calendar.DAY_OF_MONTH);
        }

        datePicker = (SpinnerDatePicker) buttonLayout.findViewById(R.id.date_picker);
        datePicker.setDate(year, monthOfYear, dayOfMonth, this);
        // When the day is hidden, getDayOfMonth is still read and passed on when the date is set.
        datePicker.setDayVisibile(dayVisible);

        this.callback = callBack;
    }

    /**
     * Gets the {@link SpinnerDatePicker} contained in this dialog.
     *
     * @return The date picker.
     */
    public SpinnerDatePicker getDatePicker() {
        return datePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // With no callback, the positive button only closes the dialog.
                if (callback != null) {
                    // Focus is cleared before the values are read, so any focused input in the
                    // picker gives it up first.
                    datePicker.clearFocus();
                    callback.onDateSet(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // Uses cancel rather than dismiss, so any cancel listener also runs.
                cancel();
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys must match those written in onSaveInstanceState. A missing key reads as 0.
        final int year = savedInstanceState.getInt("year");
        final int month = savedInstanceState.getInt("month");
        final int day = savedInstanceState.getInt("day");
        datePicker.setDate(year, month, day, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        final Bundle state = super.onSaveInstanceState();
        state.putInt("year", datePicker.getYear());
        state.putInt("month", datePicker.getMonth());
        state.putInt("day", datePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        // Each change is written back through setDate with this dialog as the listener again.
        datePicker.setDate(year, month, day, this);
    }
}
