/*
 * Parcels a TripPointBase as a Location, a long, a 1/0 flag, a Duration, a Price, an optional note
 * string, a second 1/0 flag and a MeetPoint, read back in the same order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class TripStop extends TripPointBase {
    public static final Parcelable.Creator<TripStop> CREATOR
            = new Parcelable.Creator<TripStop>() {
        @Override
        public TripStop[] newArray(int size) {
            return new TripStop[size];
        }

        @Override
        public TripStop createFromParcel(Parcel in) {
            // Booleans decode as readInt() == 1. The note is read only after its marker is 0,
            // matching the writer's encoding of 0 followed by the string, or 1 alone for null.
            // Nested objects are resolved with the TripPoint class loader.
            return new TripStop(
                    in.<Location>readParcelable(
                            TripPoint.class.getClassLoader()),
                    in.readLong(),
                    in.readInt() == 1,
                    in.<Duration>readParcelable(
                            TripPoint.class.getClassLoader()),
                    in.<Price>readParcelable(
                            TripPoint.class.getClassLoader()),
                    in.readInt() == 0? in.readString() : null,
                    in.readInt() == 1,
                    in.<MeetPoint>readParcelable(
                            TripPoint.class.getClassLoader()));
        }
    };

    TripStop(Location location, long startTime, boolean isWaitRequired,
             Duration delayTime, Price delayPrice, String terminalUrl,
             boolean isOnRoute, MeetPoint meetPoint) {
        super(location, startTime, isWaitRequired, delayTime, delayPrice, terminalUrl,
                isOnRoute, meetPoint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getLocation(), flags);
        dest.writeLong(getTimestamp());
        // The mapping is by position. isActive and isDriverRoute fill the constructor's
        // isWaitRequired and isOnRoute slots. getTimestamp, getDistance, getPrice and getNote fill
        // startTime, delayTime, delayPrice and terminalUrl.
        dest.writeInt(isActive() ? 1: 0);
        dest.writeParcelable(getDistance(), flags);
        dest.writeParcelable(getPrice(), flags);
        if (getNote() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNote());
        }
        dest.writeInt(isDriverRoute() ? 1 : 0);
        dest.writeParcelable(getMeetPoint(), flags);
    }
}
