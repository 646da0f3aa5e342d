/*
 * Parcelable form of HomeDeepLink carrying no data. The CREATOR ignores the parcel's contents and
 * makes a new instance, matching writeToParcel, which writes nothing.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeDeepLinkValue extends HomeDeepLinkBase {

    public static final Parcelable.Creator<HomeDeepLinkValue> CREATOR = new Parcelable.Creator<HomeDeepLinkValue>() {
        @Override
        public HomeDeepLinkValue createFromParcel(final Parcel source) {
            return new HomeDeepLinkValue();
        }

        @Override
        public HomeDeepLinkValue[] newArray(final int size) {
            return new HomeDeepLinkValue[size];
        }
    };

    HomeDeepLinkValue() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
