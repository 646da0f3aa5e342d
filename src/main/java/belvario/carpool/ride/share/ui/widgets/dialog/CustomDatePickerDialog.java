package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Base for the date pickers that DialogProvider creates as anonymous subclasses: the platform
 * DatePickerDialog opened on the given year, month (0-based) and day.
 */
public abstract class CustomDatePickerDialog extends DatePickerDialog {

    public CustomDatePickerDialog(Context context, OnDateSetListener listener, int year, int month,
                                  int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }
}
