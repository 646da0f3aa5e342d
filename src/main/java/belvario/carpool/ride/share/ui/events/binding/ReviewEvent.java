/*
 * Defines the passenger review value that participant lists hold: six abstract accessors plus a
 * create factory. Instances are also Parcelable.
 */
package belvario.carpool.ride.share.ui.events.binding;

import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReviewEvent implements Parcelable {

    public static ReviewEvent create(Event.ReviewStatus reviewStatus, long userId, String avatarUrl,
                                     String name, Profile.Gender gender, ReviewInfo.ReviewStatus profileStatus) {
        // Always returns a PassengerEvent, whose constructor throws NullPointerException if any
        // reference argument is null, so every reference accessor returns non-null.
        return new PassengerEvent(reviewStatus, userId, avatarUrl, name, gender, profileStatus);
    }

    public abstract Event.ReviewStatus reviewStatus();
    public abstract long userId();
    public abstract String avatarUrl();
    public abstract String name();
    public abstract Profile.Gender gender();
    public abstract ReviewInfo.ReviewStatus profileStatus();
}
