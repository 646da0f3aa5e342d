/*
 * Makes the passenger review value Parcelable: writeToParcel flattens the six fields, and CREATOR
 * rebuilds an instance from them, with enums sent by name. Both sides must keep the same field
 * order.
 */
package belvario.carpool.ride.share.ui.events.binding;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;

final class PassengerEvent extends AbstractPassengerEvent {

    PassengerEvent(Event.ReviewStatus reviewStatus, long userId, String avatarUrl,
                   String name, Profile.Gender gender, ReviewInfo.ReviewStatus profileStatus) {
        super(reviewStatus, userId, avatarUrl, name, gender, profileStatus);
    }

    public static final Parcelable.Creator<PassengerEvent> CREATOR
            = new Parcelable.Creator<PassengerEvent>() {
        @Override
        public PassengerEvent createFromParcel(Parcel parcel) {
            // Reads in exactly the order writeToParcel writes: review status, user id, avatar URL,
            // name, gender, profile status. An enum name that matches no constant makes
            // Enum.valueOf throw IllegalArgumentException.
            return new PassengerEvent(
                    Enum.valueOf(Event.ReviewStatus.class, parcel.readString()),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    Enum.valueOf(Profile.Gender.class, parcel.readString()),
                    Enum.valueOf(ReviewInfo.ReviewStatus.class, parcel.readString())
            );
        }

        @Override
        public PassengerEvent[] newArray(int size) {
            return new PassengerEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Enum names, not ordinals, are written, so the reader resolves each constant by its name.
        parcel.writeString(reviewStatus().name());
        parcel.writeLong(userId());
        parcel.writeString(avatarUrl());
        parcel.writeString(name());
        parcel.writeString(gender().name());
        parcel.writeString(profileStatus().name());
    }
}
