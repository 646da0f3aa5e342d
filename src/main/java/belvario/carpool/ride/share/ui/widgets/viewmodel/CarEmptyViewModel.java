/*
 * Exposes a message, button text and status text for an empty-car view; create passes them to
 * CarEmptyValue, which rejects null for any of them.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CarEmptyViewModel implements Parcelable {

    public static CarEmptyViewModel create(String message, String btnText, String statusText) {
        return new CarEmptyValue(message, btnText, statusText);
    }

    public abstract String getBtnText();

    public abstract String getStatusText();

    public abstract String message();
}
