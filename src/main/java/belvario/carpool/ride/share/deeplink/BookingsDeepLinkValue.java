/*
 * Parcelable implementation for a BookingsDeepLink with no fields: nothing is written, and the
 * CREATOR builds a new instance without reading from the parcel.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class BookingsDeepLinkValue extends BookingsDeepLinkBase {

    public static final Parcelable.Creator<BookingsDeepLinkValue> CREATOR = new Parcelable.Creator<BookingsDeepLinkValue>() {
        @Override
        public BookingsDeepLinkValue createFromParcel(final Parcel source) {
            return new BookingsDeepLinkValue();
        }

        @Override
        public BookingsDeepLinkValue[] newArray(final int size) {
            return new BookingsDeepLinkValue[size];
        }
    };

    BookingsDeepLinkValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay empty as long as createFromParcel reads nothing, or later reads from the same
     * parcel would be out of step.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
