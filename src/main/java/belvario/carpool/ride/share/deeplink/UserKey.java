/*
 * Makes the trip link value parcelable by storing its single trip id as one long and rebuilding
 * the value from that long.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class UserKey extends AutoValue_TripDeepLink {
    UserKey(long tripId) {
        super(tripId);
    }

    public static final Parcelable.Creator<UserKey> CREATOR = new Parcelable.Creator<UserKey>() {
        @Override
        public UserKey createFromParcel(Parcel source) {
            // The parcel format is just this one long, written by writeToParcel from getTripId().
            long tripId = source.readLong();

            return new UserKey(tripId);
        }

        @Override
        public UserKey[] newArray(int size) {
            return new UserKey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getTripId());
    }
}
