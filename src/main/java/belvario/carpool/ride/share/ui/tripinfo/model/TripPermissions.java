/*
 * Immutable settings for one permission entry, made through builder(): enabled, visible, required
 * and dismissible flags, plus primary, secondary and help texts.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripPermissions {

    public abstract boolean isEnabled();

    public abstract String getPrimaryText();

    public abstract String getSecondaryText();

    public abstract String getHelpText();

    public abstract boolean isVisible();

    public abstract boolean isRequired();

    public abstract boolean isDismissible();

    public static Builder builder() {
        // All flags start false and all texts start empty, so a bare builder().build() yields a
        // hidden, disabled, optional entry with no text.
        return new PriceViewModelImpl.Builder()
                .setEnabled(false)
                .setVisible(false)
                .setPrimaryText("")
                .setRequired(false)
                .setDismissible(false)
                .setSecondaryText("")
                .setHelpText("");
    }

    /**
     * Declared as an interface, and each setter returns this Builder type so calls can chain.
     */
    public interface Builder {

        Builder setEnabled(boolean enabled);

        Builder setVisible(boolean visible);

        Builder setRequired(boolean required);

        Builder setDismissible(boolean dismissible);

        Builder setPrimaryText(String text);

        Builder setSecondaryText(String text);

        Builder setHelpText(String text);

        TripPermissions build();
    }
}
