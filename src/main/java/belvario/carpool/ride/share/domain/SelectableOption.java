/*
 * A keyed option with a display name and a selected flag, made through of with key, display name
 * and flag in that order.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SelectableOption {
    public abstract String getKey();

    public abstract String getDisplayName();

    public abstract boolean isSelected();

    public static SelectableOption of(String key, String displayName, boolean selected) {
        return new SelectableOptionValue(key, displayName, selected);
    }
}
