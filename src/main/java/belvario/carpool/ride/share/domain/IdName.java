/*
 * Parcelable value held by DistanceValue, carrying a long named milliseconds followed by a unit
 * string.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class IdName extends DistanceValue {
    IdName(long milliseconds, String unit) {
        super(milliseconds, unit);
    }

    public static final Parcelable.Creator<IdName> CREATOR
            = new Parcelable.Creator<IdName>() {
        public IdName createFromParcel(Parcel in) {
            // The long is read before the string, mirroring writeToParcel. A null unit written
            // with writeString reads back as null.
            return new IdName(
                    in.readLong(),
                    in.readString()
            );
        }

        public IdName[] newArray(int size) {
            return new IdName[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(milliseconds());
        dest.writeString(unit());
    }
}
