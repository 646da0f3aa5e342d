/*
 * Wraps the platform date picker so the caller's listener fires from onClick rather than from the
 * base class, reading year, zero-based month and day from the picker at that moment.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Date picker dialog that reports the picked date only when the positive button is pressed.
 */
class DateSetDialog extends DatePickerDialog {

    private OnDateSetListener dateSetListener;

    public DateSetDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        // The base class gets null so it reports nothing itself; the listener is kept here and
        // called only from onClick.
        super(context, null, year, monthOfYear, dayOfMonth);
        this.dateSetListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        if (which == BUTTON_POSITIVE) {
            if (dateSetListener != null) {
                dateSetListener.onDateSet(getDatePicker(),
                                          getDatePicker().getYear(),
                                          getDatePicker().getMonth(),
                                          getDatePicker().getDayOfMonth());
            }
        }
    }
}
