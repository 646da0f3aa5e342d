/*
 * Parcelable class for MyTripsDeepLink with no fields to save; restoring reads nothing and builds
 * a new object, so any field put here must be written and read in the same order.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class MyTripsDeepLinkValue extends MyTripsDeepLinkBase {

    public static final Parcelable.Creator<MyTripsDeepLinkValue> CREATOR = new Parcelable.Creator<MyTripsDeepLinkValue>() {
        @Override
        public MyTripsDeepLinkValue createFromParcel(final Parcel source) {
            return new MyTripsDeepLinkValue();
        }

        @Override
        public MyTripsDeepLinkValue[] newArray(final int size) {
            return new MyTripsDeepLinkValue[size];
        }
    };

    MyTripsDeepLinkValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
