/*
 * Parcelable holder for nine values kept in CarValue. Longs, ints and booleans are written as
 * primitives, while the sort key, sort order, label and status filter are written as nested
 * Parcelables. writeToParcel and CREATOR walk the fields in the same constructor order, which is
 * the only layout contract.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class RideDetails extends CarValue {
    RideDetails(long maxResults, SortKey sortKey, SortOrder sortOrder, int limit, LocalizedText label, int offset, boolean enabled, StatusPair statusFilter, boolean active) {
        super(maxResults, sortKey, sortOrder, limit, label, offset, enabled, statusFilter, active);
    }

    public static final Parcelable.Creator<RideDetails> CREATOR
            = new Parcelable.Creator<RideDetails>() {
        public RideDetails createFromParcel(Parcel in) {
            // Nested values are loaded with RideSearchParams' class loader, and position decides
            // the field: the second and third reads become sortKey and sortOrder, the fifth
            // becomes label and the eighth becomes statusFilter.
            return new RideDetails(
                    in.readLong(),
                    in.readParcelable(RideSearchParams.class.getClassLoader()),
                    in.readParcelable(RideSearchParams.class.getClassLoader()),
                    in.readInt(),
                    in.readParcelable(RideSearchParams.class.getClassLoader()),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readParcelable(RideSearchParams.class.getClassLoader()),
                    in.readInt() == 1);
        }

        public RideDetails[] newArray(int size) {
            return new RideDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(maxResults());
        dest.writeParcelable(sortKey(), flags);
        dest.writeParcelable(sortOrder(), flags);
        dest.writeInt(limit());
        dest.writeParcelable(label(), flags);
        dest.writeInt(offset());
        dest.writeInt(enabled() ? 1 : 0);
        // flags is passed through unchanged to each nested writeParcelable.
        dest.writeParcelable(statusFilter(), flags);
        dest.writeInt(active() ? 1 : 0);
    }
}
