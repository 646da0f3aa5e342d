/*
 * Parcelable form of StringPairWithList: writeToParcel writes the first value, the second value
 * and then the list, and CREATOR reads them back in that order and passes them to the
 * AddressComponent constructor.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;

import java.util.List;

/**
 * An android Parcelable AutoValue extension of the {@link StringPairWithList}.
 */
final class StringPairWithListParcel extends AddressComponent {

    StringPairWithListParcel(String types, String shortName, List<String> longName) {
        super(types, shortName, longName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getFirstValue());
        dest.writeString(getSecondValue());
        dest.writeList(getValues());
    }

    public static final Creator<StringPairWithListParcel> CREATOR = new Creator<StringPairWithListParcel>() {
        public StringPairWithListParcel createFromParcel(Parcel in) {
            // readArrayList uses StringPairWithList's class loader to rebuild the list elements.
            // The arguments are read left to right, which matches the write order in
            // writeToParcel.
            return new StringPairWithListParcel(in.readString(), in.readString(), in.readArrayList(StringPairWithList.class.getClassLoader()));
        }

        public StringPairWithListParcel[] newArray(int size) {
            return new StringPairWithListParcel[size];
        }
    };
}
