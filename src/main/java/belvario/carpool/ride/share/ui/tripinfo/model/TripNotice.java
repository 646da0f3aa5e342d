/*
 * Immutable, parcelable notice made through builder(): title, subtitle, image and background
 * resource ids, an action label, a message and a maximum count.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import android.os.Parcelable;

import belvario.carpool.ride.share.R;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripNotice implements Parcelable {

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract int getImageResId();

    public abstract int getBackgroundResId();

    public abstract String getActionLabel();

    public abstract int getMaxCount();

    public abstract String message();

    public static Builder builder() {
        // Sets every field, so build() needs nothing more. Text fields become empty strings, the
        // image gets a default drawable, the background gets 0 (which is not a valid resource id),
        // and the maximum count is 1.
        return new DriverPhoneDialogViewModel.Builder()
                .setTitle("")
                .setSubtitle("")
                .setActionLabel("")
                .setImageResId(R.drawable.search_button_background)
                .setBackgroundResId(0)
                .setMessage("")
                .setMaxCount(1);
    }

    public static abstract class Builder {

        public abstract Builder setTitle(String title);

        public abstract Builder setSubtitle(String subTitle);

        public abstract Builder setActionLabel(String actionLabel);

        public abstract Builder setMessage(String message);

        public abstract Builder setImageResId(int resId);

        public abstract Builder setBackgroundResId(int backgroundResId);

        public abstract Builder setMaxCount(int maxCount);

        public abstract TripNotice build();
    }
}
