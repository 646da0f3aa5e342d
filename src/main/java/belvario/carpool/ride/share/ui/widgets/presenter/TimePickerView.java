/*
 * Time picker presenter contract: an enabled switch, plus callbacks for a selected, unset or
 * disabled time.
 */
package belvario.carpool.ride.share.ui.widgets.presenter;

import belvario.carpool.ride.share.base.Lifecycle;

public interface TimePickerView extends Lifecycle {

    interface TimeCallback {

        void onTimeSelected(long timeMillis);

        void onTimeUnset();

        void onTimeDisabled();
    }

    void setEnabledState(boolean state);
}
