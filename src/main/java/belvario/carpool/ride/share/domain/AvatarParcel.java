/*
 * Makes the small and large avatar URL pair Parcelable: writeToParcel writes the small URL and
 * then the large one, and CREATOR reads them back in that same order, so the two methods must be
 * changed together.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;

/**
 * The Parcelable implementation of {@link AvatarValue} that represents an {@link LocalizedText}
 */
final class AvatarParcel extends AvatarValue {

    AvatarParcel(String smallUrl, String largeUrl) {
        super(smallUrl, largeUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstText());
        dest.writeString(secondText());
    }

    public static final Creator<AvatarParcel> CREATOR
            = new Creator<AvatarParcel>() {
        public AvatarParcel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes smallUrl
            // and the second becomes largeUrl, matching the write order.
            return new AvatarParcel(in.readString(), in.readString());
        }

        public AvatarParcel[] newArray(int size) {
            return new AvatarParcel[size];
        }
    };
}
