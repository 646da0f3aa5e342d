/*
 * Immutable Parcelable pair of display text and identifier, plus the ReasonType categories.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Reason implements Parcelable {

    /**
     * Takes the text first and the id second.
     */
    public static Reason create(String text, String reasonId) {
        return new ReasonImpl(text, reasonId);
    }

    public abstract String getText();

    public abstract String id();

    public enum ReasonType {
        DRIVER_REMOVED_TRIP, PASSENGER_REFUSED_TO_GO, PASSENGER_REMOVED_BY_DRIVER,
        REVIEW, ONE_STAR_RATING, NO_TRIP_DRIVER, NO_TRIP_PASSENGER
    }
}
