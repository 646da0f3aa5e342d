/*
 * Parcelable form of FeedDeepLink with no state. writeToParcel writes nothing and createFromParcel
 * returns a fresh instance, so the two sides stay symmetric; describeContents reports no file
 * descriptors.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedDeepLinkValue extends FeedDeepLinkBase {

    public static final Parcelable.Creator<FeedDeepLinkValue> CREATOR = new Parcelable.Creator<FeedDeepLinkValue>() {
        @Override
        public FeedDeepLinkValue createFromParcel(final Parcel source) {
            return new FeedDeepLinkValue();
        }

        @Override
        public FeedDeepLinkValue[] newArray(final int size) {
            return new FeedDeepLinkValue[size];
        }
    };

    FeedDeepLinkValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
