/*
 * Parcelable concrete search-request deep link that stores origin id, destination id and time as
 * three consecutive longs.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchRequestDeepLinkValue extends AutoValue_SearchRequestDeepLink {

    public static final Parcelable.Creator<SearchRequestDeepLinkValue> CREATOR = new Parcelable.Creator<SearchRequestDeepLinkValue>() {
        @Override
        public SearchRequestDeepLinkValue createFromParcel(final Parcel source) {
            // The three reads run left to right as constructor arguments, so they return from, to
            // and time in the order writeToParcel wrote them; reordering either side swaps the
            // ids.
            return new SearchRequestDeepLinkValue(
                    source.readLong(),
                    source.readLong(),
                    source.readLong());
        }

        @Override
        public SearchRequestDeepLinkValue[] newArray(final int size) {
            return new SearchRequestDeepLinkValue[size];
        }
    };

    SearchRequestDeepLinkValue(final long fromId,
                               final long toId,
                               final long time) {
        super(fromId, toId, time);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(getFromId());
        dest.writeLong(getToId());
        dest.writeLong(getTime());
    }
}
