/*
 * Parcelable concrete profile deep link whose parcel form is the user id as a single long;
 * writeToParcel and createFromParcel must agree on that one value.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileDeepLinkValue extends AutoValue_ProfileDeepLink {

    public static final Parcelable.Creator<ProfileDeepLinkValue> CREATOR = new Parcelable.Creator<ProfileDeepLinkValue>() {
        @Override
        public ProfileDeepLinkValue createFromParcel(final Parcel source) {
            // Reads exactly one long, the user id that writeToParcel wrote.
            return new ProfileDeepLinkValue(source.readLong());
        }

        @Override
        public ProfileDeepLinkValue[] newArray(final int size) {
            return new ProfileDeepLinkValue[size];
        }
    };

    ProfileDeepLinkValue(final long userId) {
        super(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(getUserId());
    }
}
