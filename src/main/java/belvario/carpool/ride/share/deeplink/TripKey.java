/*
 * Adds Parcel support to the search-result link value by writing its from id, to id and time as
 * three longs and rebuilding it from them.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class TripKey extends AutoValue_SearchResultDeepLink {
    TripKey(long fromId, long toId, long time) {

        super(fromId, toId, time);
    }

    public static final Parcelable.Creator<TripKey> CREATOR = new Parcelable.Creator<TripKey>() {
        @Override
        public TripKey createFromParcel(Parcel source) {
            // The three reads must follow the order writeToParcel writes in: from, to, time.
            // Swapping either side would mix up the ids and the time.
            long fromId = source.readLong();
            long toId = source.readLong();
            // This third long is the value written from getTime(), and it goes back in as the time
            // argument.
            long date = source.readLong();

            return new TripKey(fromId, toId, date);
        }

        @Override
        public TripKey[] newArray(int size) {
            return new TripKey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getFromId());
        dest.writeLong(getToId());
        dest.writeLong(getTime());
    }
}
