/*
 * Alert dialog wrapping the custom TimePicker. The constructor inflates the picker, adds OK and
 * Cancel buttons that both route to this class's onClick, and presets the hour, minute and minute
 * step. OK reports the picker's hour and minute to the TimeSetListener, and Cancel cancels the
 * dialog. Picker state, including the minute step, is saved and restored through the dialog's
 * instance-state bundle.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;

import belvario.carpool.ride.share.R;

public class TimePickerAlertDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private final TimePicker picker;
    private final TimeSetListener listener;

    public TimePickerAlertDialog( Context context, TimeSetListener callBack, int hour,
            int minute, int titleResId, int minuteInterval) {
        // Theme 0 lets AlertDialog use the default alert theme; the view is inflated from
        // getContext() so it takes that theme.
        super(context, 0);
        listener = callBack;

        Context dialogContext = getContext();
        View view = LayoutInflater.from(dialogContext).inflate(R.layout.time_picker_dialog, null);
        setView(view);
        setTitle(titleResId);
        setButton(BUTTON_POSITIVE, dialogContext.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, dialogContext.getString(android.R.string.cancel), this);

        picker = (TimePicker) view.findViewById(R.id.timePicker);

        // The 12- or 24-hour mode comes from the device setting, not from an argument.
        configure(context, hour, minute, minuteInterval);
    }

    private void configure(Context context, int hour, int minute, int minuteInterval) {
        picker.setIs24HourView(DateFormat.is24HourFormat(context));
        picker.setHour(hour);
        picker.setTime(minute, minuteInterval);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                // A null listener is allowed; OK then just closes the dialog.
                if (listener != null) {
                    listener.onTimeSet(picker, picker.getHour(), picker.getMinute());
                }
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        int hour = state.getInt("hour");
        int minute = state.getInt("minute");
        int minuteInterval = state.getInt("minute_interval");
        // The saved 24-hour flag is applied before the hour so the hour is converted for the
        // restored mode, not for the current device setting.
        picker.setIs24HourView(state.getBoolean("is24hour"));
        picker.setHour(hour);
        picker.setTime(minute, minuteInterval);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("hour", picker.getHour());
        state.putInt("minute", picker.getMinute());
        state.putBoolean("is24hour", picker.is24HourView());
        state.putInt("minute_interval", picker.getMinuteInterval());
        return state;
    }

    public interface TimeSetListener {
        void onTimeSet(TimePicker view, int hourOfDay, int minute);
    }
}
