/*
 * Parcelable name and int rank held by CountryValue. writeToParcel sends the name and then the
 * rank, and CREATOR reads them into the constructor in that order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class NameCount extends CountryValue {
    NameCount(String name, int rank) {
        super(name, rank);
    }

    public static final Parcelable.Creator<NameCount> CREATOR
            = new Parcelable.Creator<NameCount>() {
        public NameCount createFromParcel(Parcel in) {
            // Reading the int before the string would misalign the parcel for every field that
            // follows.
            return new NameCount(
                    in.readString(),
                    in.readInt()
            );
        }

        public NameCount[] newArray(int size) {
            return new NameCount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeInt(rank());
    }
}
