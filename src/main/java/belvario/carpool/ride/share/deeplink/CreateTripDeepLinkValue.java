/*
 * Parcelable concrete class for the trip-creation deep link: writeToParcel writes the four longs,
 * and the CREATOR reads them back into the constructor.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class CreateTripDeepLinkValue extends AutoValue_CreateTripDeepLink {

    public static final Parcelable.Creator<CreateTripDeepLinkValue> CREATOR = new Parcelable.Creator<CreateTripDeepLinkValue>() {
        @Override
        public CreateTripDeepLinkValue createFromParcel(final Parcel source) {
            // Reads from, to, day and time in that order. The order must match writeToParcel
            // exactly, since a Parcel has no field names and a swap would silently exchange
            // values.
            return new CreateTripDeepLinkValue(
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong());
        }

        @Override
        public CreateTripDeepLinkValue[] newArray(final int size) {
            return new CreateTripDeepLinkValue[size];
        }
    };

    CreateTripDeepLinkValue(final long fromId,
                            final long toId,
                            final long startDay,
                            final long startTime) {
        super(fromId, toId, startDay, startTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(getFrom());
        dest.writeLong(getTo());
        dest.writeLong(getDate());
        dest.writeLong(getTime());
    }
}
