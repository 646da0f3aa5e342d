/*
 * Parcels a last-active record made of an online flag, a timestamp and a platform enum.
 * writeToParcel stores the flag as 1 or 0, the timestamp as a long and the platform by constant
 * name, and CREATOR reads the three back in that order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableLastActive extends ProfileLastActiveValue {

    public static final Parcelable.Creator<ParcelableLastActive> CREATOR = new Parcelable.Creator<ParcelableLastActive>() {
        public ParcelableLastActive createFromParcel(Parcel in) {
            return new ParcelableLastActive(
                    in.readInt() == 1,
                    in.readLong(),
                    ProfileLastActive.Platform.valueOf(in.readString())
            );
        }
        public ParcelableLastActive[] newArray(int size) { return new ParcelableLastActive[size]; }
    };

    ParcelableLastActive(
            boolean online,
            long timestamp,
            ProfileLastActive.Platform platform) {
        super(
                online,
                timestamp,
                platform);
    }

    @Override
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isOnline() ? 1 : 0);
        dest.writeLong(getTimestamp());
        // The platform must be non-null when written, and its name must exist in
        // ProfileLastActive.Platform when read back, or valueOf throws.
        dest.writeString(getPlatform().name());
    }

}
