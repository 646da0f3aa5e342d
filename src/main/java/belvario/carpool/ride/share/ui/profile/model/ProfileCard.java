/*
 * Immutable AutoValue description of a card's texts, colors, padding and optional icon. builder()
 * seeds every property, so build() succeeds even when the caller sets nothing. DEFAULT is the card
 * built from those seeds alone.
 */
package belvario.carpool.ride.share.ui.profile.model;

import android.support.annotation.Nullable;

import belvario.carpool.ride.share.R;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileCard {
    /**
     * Assigned once in the static block below, at class initialization, from builder().build()
     * with no overrides.
     */
    public static ProfileCard DEFAULT;

    /**
     * Null means the card has no icon, and builder() seeds it with null.
     */
    @Nullable
    public abstract Integer getIconRes();

    public abstract String getTitle();

    /**
     * card subtitle
     */
    public abstract String getSubtitle();

    /**
     * message in card
     */
    public abstract String getMessage();

    /**
     * card button title
     */
    public abstract String getButtonText();

    /**
     * Background and text color are seeded with the same color resource id, while title color and
     * padding start at 0.
     */
    public abstract int getBackgroundColor();

    public abstract int getTextColor();

    public abstract int getTitleColor();

    public abstract int getPadding();

    static {
        // Runs when the class is initialized, so DEFAULT has empty strings, no icon, zero padding
        // and the seeded colors.
        DEFAULT = ProfileCard.builder().build();
    }

    /**
     * Callers override only what differs from these seeds. Without a seed, AutoValue's build()
     * throws for any non-nullable property left unset.
     */
    public static Builder builder() {
        return new SocialItemViewModelValue.SocialItemViewModelBuilder()
                .setTitle("")
                .setSubtitle("")
                .setMessage("")
                .setButtonText("")
                // background and text default to dark gray
                .setBackgroundColor(R.color.darkGray)
                .setTitleColor(0)
                .setTextColor(R.color.darkGray)
                .setPadding(0)
                .setIconRes(null);
    }

    @AutoValue.Builder
    public abstract static class Builder{
        public abstract Builder setIconRes(@Nullable Integer iconRes);

        public abstract Builder setTitle(String title);

        public abstract Builder setSubtitle(String subtitle);

        public abstract Builder setMessage(String message);

        public abstract Builder setButtonText(String buttonText);

        public abstract Builder setBackgroundColor(int backgroundColor);

        public abstract Builder setTextColor(int textColor);

        public abstract Builder setTitleColor(int titleColor);

        public abstract Builder setPadding(int padding);

        public abstract ProfileCard build();
    }
}
