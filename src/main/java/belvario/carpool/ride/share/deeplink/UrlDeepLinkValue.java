/*
 * Parcelable concrete URL deep link whose parcel form is the URL as one string.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlDeepLinkValue extends UrlDeepLinkBase {

    public static final Parcelable.Creator<UrlDeepLinkValue> CREATOR = new Parcelable.Creator<UrlDeepLinkValue>() {
        @Override
        public UrlDeepLinkValue createFromParcel(final Parcel source) {
            // Reads the single string that writeToParcel writes; Parcel's string methods carry
            // null as well, so a null URL survives the round trip.
            return new UrlDeepLinkValue(source.readString());
        }

        @Override
        public UrlDeepLinkValue[] newArray(final int size) {
            return new UrlDeepLinkValue[size];
        }
    };

    UrlDeepLinkValue(final String url) {
        super(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(getUrl());
    }
}
