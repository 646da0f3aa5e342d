/*
 * Parcelable class behind NoDeepLink.NONE that writes no data. The CREATOR returns a new
 * NoDeepLinkValue, so a restored object is a different instance from NONE and isNone depends on
 * equals.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class NoDeepLinkValue extends NoDeepLinkBase {

    public static final Parcelable.Creator<NoDeepLinkValue> CREATOR = new Parcelable.Creator<NoDeepLinkValue>() {
        @Override
        public NoDeepLinkValue createFromParcel(final Parcel source) {
            return new NoDeepLinkValue();
        }

        @Override
        public NoDeepLinkValue[] newArray(final int size) {
            return new NoDeepLinkValue[size];
        }
    };

    NoDeepLinkValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
