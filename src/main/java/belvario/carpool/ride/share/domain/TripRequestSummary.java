/*
 * Parcels a TripRelationBase as a long id, a TripRequest.Status name, an int count and a nested
 * TripOptions, read back in the same order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class TripRequestSummary extends TripRelationBase {
    public static final Parcelable.Creator<TripRequestSummary> CREATOR
            = new Parcelable.Creator<TripRequestSummary>() {
        @Override
        public TripRequestSummary[] newArray(int size) {
            return new TripRequestSummary[size];
        }

        @Override
        public TripRequestSummary createFromParcel(Parcel in) {
            // The nested TripOptions is resolved through the class loader of BookingState. The
            // Status name must match an existing constant, or Enum.valueOf throws.
            return new TripRequestSummary(
                    in.readLong(),
                    Enum.valueOf(TripRequest.Status.class, in.readString()),
                    in.readInt(),
                    in.<TripOptions>readParcelable(
                            BookingState.class.getClassLoader()));
        }
    };

    TripRequestSummary(long code, TripRequest.Status status, int quantity, TripOptions tripOptions) {
        super(code, status, quantity, tripOptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        // getStatus() must be non-null for name() to succeed. getPassengerCount fills the
        // constructor's quantity slot by position.
        dest.writeString(getStatus().name());
        dest.writeInt(getPassengerCount());
        dest.writeParcelable(getOptions(), flags);
    }
}
