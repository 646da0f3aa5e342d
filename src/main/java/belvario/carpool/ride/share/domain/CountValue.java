/*
 * Parcelable wrapper around a single int held by CountValueBase. The parcel carries just that int,
 * written by writeToParcel and read back by CREATOR.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class CountValue extends CountValueBase {
    CountValue(int value) {
        super(value);
    }

    public static final Parcelable.Creator<CountValue> CREATOR
            = new Parcelable.Creator<CountValue>() {
        public CountValue createFromParcel(Parcel in) {
            return new CountValue(
                    in.readInt()
            );
        }

        public CountValue[] newArray(int size) {
            return new CountValue[size];
        }
    };

    /**
     * Zero means the flattened content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value());
    }
}
