/*
 * Parcelable on/off setting with a duration in milliseconds; DEFAULT is off with a zero duration.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ToggleSetting implements Parcelable {
    public static ToggleSetting DEFAULT = of(false, 0);

    public abstract boolean isEnabled();

    public abstract long getDurationMs();

    public static ToggleSetting of(boolean enabled, long durationMs) {
        return new ToggleSettingValue(enabled, durationMs);
    }
}
