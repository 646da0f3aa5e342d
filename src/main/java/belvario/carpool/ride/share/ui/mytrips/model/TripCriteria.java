/*
 * Immutable title and subtitle pair built with AutoValue and passable as a Parcelable; the builder
 * starts both fields as empty strings.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripCriteria implements Parcelable {

    public static final TripCriteria EMPTY = builder().build();

    public static Builder builder() {
        // Presetting both strings lets build() succeed without any setter call, which is how EMPTY
        // is made.
        return new AutoValue_TripCriteria.Builder().setTitle("").setSubtitle("");
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    @AutoValue.Builder
    public interface Builder {
        Builder setTitle(String title);
        Builder setSubtitle(String subtitle);
        TripCriteria build();
    }
}
